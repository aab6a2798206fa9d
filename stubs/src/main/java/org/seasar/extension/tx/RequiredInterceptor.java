/*
 * Stand-in for Seasar2's org.seasar.extension.tx.RequiredInterceptor (j2ee.requiredTx). Instead of
 * JTA it runs the JDBC transaction of the thread's Hibernate session from S2SessionFactory.
 */
package org.seasar.extension.tx;

import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;

import org.aopalliance.intercept.MethodInvocation;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.seasar.framework.aop.interceptors.AbstractInterceptor;
import org.seasar.hibernate3.S2SessionFactory;

/**
 * Runs a call in the thread's transaction, beginning one when there is none and ending it after
 * the call: commit on return, rollback on an exception. Commit and rollback close the thread's
 * session.
 */
public class RequiredInterceptor extends AbstractInterceptor {

	private static final long serialVersionUID = 1L;

	private transient S2SessionFactory sessionFactory;

	public void setSessionFactory(S2SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		if (hasTransaction()) {
			return invocation.proceed();
		}
		begin();
		Object result;
		try {
			result = invocation.proceed();
		} catch (Throwable t) {
			complete(t);
			throw t;
		}
		complete(null);
		return result;
	}

	/**
	 * Tells whether the thread's session has an active transaction.
	 */
	public boolean hasTransaction() {
		Session session = getSessionFactory().getBoundSession();
		return session != null && session.getTransaction().isActive();
	}

	/**
	 * Begins a transaction on the thread's session, opening the session if needed.
	 */
	public void begin() throws NotSupportedException, SystemException {
		if (hasTransaction()) {
			throw new NotSupportedException("a transaction is already active");
		}
		try {
			getSessionFactory().getSession().beginTransaction();
		} catch (HibernateException e) {
			SystemException se = new SystemException(e.toString());
			se.initCause(e);
			throw se;
		}
	}

	/**
	 * Commits the active transaction, or rolls it back when the commit fails, and closes the
	 * session.
	 */
	public void commit() {
		Session session = getActiveSession();
		try {
			session.getTransaction().commit();
		} catch (RuntimeException e) {
			try {
				if (session.getTransaction().isActive()) {
					session.getTransaction().rollback();
				}
			} catch (RuntimeException ignored) {
				// the commit's failure is the one reported
			}
			throw e;
		} finally {
			getSessionFactory().closeSession();
		}
	}

	/**
	 * Rolls back the active transaction and closes the session.
	 */
	public void rollback() {
		Session session = getActiveSession();
		try {
			session.getTransaction().rollback();
		} finally {
			getSessionFactory().closeSession();
		}
	}

	/**
	 * Ends the active transaction, if any: commit when cause is null, rollback otherwise.
	 */
	public void complete(Throwable cause) {
		if (!hasTransaction()) {
			return;
		}
		if (cause == null) {
			commit();
		} else {
			rollback();
		}
	}

	private Session getActiveSession() {
		if (!hasTransaction()) {
			throw new IllegalStateException("no active transaction");
		}
		return getSessionFactory().getBoundSession();
	}

	private S2SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			throw new IllegalStateException("j2ee.requiredTx has no sessionFactory property");
		}
		return sessionFactory;
	}
}
