/*
 * Stand-in for S2Hibernate's org.seasar.hibernate.HibernateRuntimeException: BaseS2DAO catches it
 * and rethrows its cause as a HibernateException.
 */
package org.seasar.hibernate;

import org.hibernate.HibernateException;

/**
 * Carries a HibernateException as its cause.
 */
public class HibernateRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public HibernateRuntimeException(HibernateException cause) {
		super(cause);
	}
}
