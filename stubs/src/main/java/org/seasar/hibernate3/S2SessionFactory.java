/*
 * Stand-in for S2Hibernate3's org.seasar.hibernate3.S2SessionFactory: gives BaseS2DAO the
 * Hibernate Session of the current thread. The RequiredInterceptor stand-in runs the
 * transactions on that session.
 */
package org.seasar.hibernate3;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Keeps one Hibernate Session per thread, opened on first use. The Hibernate SessionFactory is
 * built once, on first use, from the classpath resource configPath.
 */
public class S2SessionFactory implements AutoCloseable {

	private String configPath = "hibernate.cfg.xml";

	private SessionFactory factory;

	private final ThreadLocal<Session> sessions = new ThreadLocal<Session>();

	public void setConfigPath(String configPath) {
		this.configPath = configPath;
	}

	/**
	 * Returns the thread's session, opening and binding one when the thread has none open.
	 */
	public Session getSession() {
		Session session = sessions.get();
		if (session == null || !session.isOpen()) {
			session = getFactory().openSession();
			sessions.set(session);
		}
		return session;
	}

	/**
	 * Returns the thread's open session, or null without opening one.
	 */
	public Session getBoundSession() {
		Session session = sessions.get();
		return session != null && session.isOpen() ? session : null;
	}

	/**
	 * Closes the thread's session, if any, and unbinds it.
	 */
	public void closeSession() {
		Session session = sessions.get();
		sessions.remove();
		if (session != null && session.isOpen()) {
			session.close();
		}
	}

	/**
	 * Closes the Hibernate SessionFactory; the container calls it on destroy.
	 */
	public synchronized void close() {
		if (factory != null) {
			factory.close();
			factory = null;
		}
	}

	private synchronized SessionFactory getFactory() {
		if (factory == null) {
			factory = new Configuration().configure(configPath).buildSessionFactory();
		}
		return factory;
	}
}
