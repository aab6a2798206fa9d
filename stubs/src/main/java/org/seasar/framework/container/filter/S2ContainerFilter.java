/*
 * Stand-in for Seasar2's org.seasar.framework.container.filter.S2ContainerFilter: makes the
 * current request (and so its session) known to the container.
 */
package org.seasar.framework.container.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Binds the request to the thread for the rest of the chain, and unbinds it after.
 */
public class S2ContainerFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		container.setRequest((HttpServletRequest) request);
		try {
			chain.doFilter(request, response);
		} finally {
			container.setRequest(null);
		}
	}

	public void destroy() {
	}
}
