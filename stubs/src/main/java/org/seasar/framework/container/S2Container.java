/*
 * Stand-in for Seasar2's org.seasar.framework.container.S2Container: the container the project
 * looks its components up in, read from Seasar2-form .dicon files (see DiconReader).
 */
package org.seasar.framework.container;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Holds the components of a dicon file and its includes. A component is looked up by its name (a
 * String) or by a type (a Class), which finds the one component whose class is assignable to it;
 * HttpServletRequest.class gives the request bound to the current thread.
 * <p>
 * Instance modes: singleton (made on first lookup, then kept), prototype (made on each lookup),
 * session (kept in the bound request's HttpSession, attribute named after the component).
 */
public class S2Container {

	private final List<ComponentDef> defs;

	private final ThreadLocal<HttpServletRequest> requests = new ThreadLocal<HttpServletRequest>();

	/**
	 * Reads the dicon file at path on the classpath, with its includes.
	 */
	public S2Container(String path) {
		defs = new DiconReader().read(path);
	}

	/**
	 * Returns the component named key (a String) or of type key (a Class).
	 * 
	 * @throws IllegalArgumentException
	 *             when no component matches
	 * @throws IllegalStateException
	 *             when several components match the type
	 */
	public Object getComponent(Object key) {
		if (key == HttpServletRequest.class) {
			return requests.get();
		}
		List<ComponentDef> found = lookup(key);
		if (found.isEmpty()) {
			throw new IllegalArgumentException("no component " + key);
		}
		if (found.size() > 1) {
			throw new IllegalStateException("more than one component of " + key);
		}
		return getInstance(found.get(0));
	}

	public boolean hasComponentDef(Object key) {
		return key == HttpServletRequest.class || !lookup(key).isEmpty();
	}

	/**
	 * Binds request to the current thread, replacing the one bound before; null unbinds.
	 */
	public void setRequest(HttpServletRequest request) {
		if (request == null) {
			requests.remove();
		} else {
			requests.set(request);
		}
	}

	/**
	 * Closes the singletons made so far that are AutoCloseable (the session factory).
	 */
	public synchronized void destroy() {
		for (ComponentDef def : defs) {
			Object singleton = def.getSingleton();
			if (singleton instanceof AutoCloseable) {
				try {
					((AutoCloseable) singleton).close();
				} catch (Exception e) {
					throw new IllegalStateException("cannot close " + def, e);
				}
			}
		}
	}

	Object getInstance(ComponentDef def) {
		String mode = def.getInstance();
		if (mode.equals("prototype")) {
			return def.create(this);
		}
		if (mode.equals("singleton")) {
			synchronized (this) {
				Object singleton = def.getSingleton();
				return singleton != null ? singleton : def.create(this);
			}
		}
		HttpServletRequest request = requests.get();
		if (request == null) {
			throw new IllegalStateException("no request bound to the thread for " + def);
		}
		String key = def.getName() != null ? def.getName() : def.getComponentClass().getName();
		synchronized (this) {
			HttpSession session = request.getSession();
			Object instance = session.getAttribute(key);
			if (instance == null) {
				instance = def.create(this);
				session.setAttribute(key, instance);
			}
			return instance;
		}
	}

	private List<ComponentDef> lookup(Object key) {
		List<ComponentDef> found = new ArrayList<ComponentDef>();
		for (ComponentDef def : defs) {
			if (key instanceof Class ? ((Class<?>) key).isAssignableFrom(def.getComponentClass()) : key
					.equals(def.getName())) {
				found.add(def);
			}
		}
		return found;
	}
}
