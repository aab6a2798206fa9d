/*
 * Stand-in for Seasar2's org.seasar.framework.container.servlet.S2ContainerServlet: declared in
 * web.xml with load-on-startup 0 to start the container before the other servlets.
 */
package org.seasar.framework.container.servlet;

import javax.servlet.http.HttpServlet;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Initialises the singleton container from the init-param configPath (default app.dicon) and
 * destroys it with the web application.
 */
public class S2ContainerServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public void init() {
		String configPath = getInitParameter("configPath");
		if (configPath != null && configPath.trim().length() > 0) {
			SingletonS2ContainerFactory.setConfigPath(configPath.trim());
		}
		SingletonS2ContainerFactory.init();
	}

	public void destroy() {
		SingletonS2ContainerFactory.destroy();
	}
}
