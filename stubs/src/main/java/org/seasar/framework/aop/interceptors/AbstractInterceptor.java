/*
 * Stand-in for Seasar2's org.seasar.framework.aop.interceptors.AbstractInterceptor: the base of
 * the project's interceptors (LoginChecker) and of the RequiredInterceptor stand-in.
 */
package org.seasar.framework.aop.interceptors;

import java.io.Serializable;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * An aopalliance interceptor that subclasses complete with invoke.
 */
public abstract class AbstractInterceptor implements MethodInterceptor, Serializable {

	private static final long serialVersionUID = 1L;
}
