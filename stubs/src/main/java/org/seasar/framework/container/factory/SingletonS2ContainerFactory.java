/*
 * Stand-in for Seasar2's org.seasar.framework.container.factory.SingletonS2ContainerFactory: holds
 * the application's one S2Container.
 */
package org.seasar.framework.container.factory;

import org.seasar.framework.container.S2Container;

/**
 * setConfigPath (default app.dicon), then init, make the container that getContainer returns
 * until destroy.
 */
public final class SingletonS2ContainerFactory {

	private static String configPath = "app.dicon";

	private static volatile S2Container container;

	private SingletonS2ContainerFactory() {
	}

	public static synchronized void setConfigPath(String path) {
		configPath = path;
	}

	/**
	 * Reads the container from configPath, unless it is already made.
	 */
	public static synchronized void init() {
		if (container == null) {
			container = new S2Container(configPath);
		}
	}

	/**
	 * Destroys the container, so the next init reads it anew.
	 */
	public static synchronized void destroy() {
		if (container != null) {
			try {
				container.destroy();
			} finally {
				container = null;
			}
		}
	}

	/**
	 * @throws IllegalStateException
	 *             before init
	 */
	public static S2Container getContainer() {
		S2Container c = container;
		if (c == null) {
			throw new IllegalStateException("S2Container not initialized: call SingletonS2ContainerFactory.init()");
		}
		return c;
	}
}
