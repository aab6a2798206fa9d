/*
 * Part of the S2Container stand-in (no Seasar2 class of its own): runs the aopalliance interceptors
 * of a component's aspects, through a javassist subclass of the component's class.
 */
package org.seasar.framework.container;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javassist.util.proxy.MethodFilter;
import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Gives each public method (not those of Object) the interceptors whose pointcut names it; a
 * pointcut is a list of method name patterns separated by commas, null for all methods. Until
 * setReady, while the container still sets properties, calls go straight to the method.
 */
final class AspectHandler implements MethodHandler {

	private final MethodInterceptor[] interceptors;

	private final Pattern[][] pointcuts;

	private volatile boolean ready;

	AspectHandler(MethodInterceptor[] interceptors, List<String> pointcuts) {
		this.interceptors = interceptors;
		this.pointcuts = new Pattern[interceptors.length][];
		for (int i = 0; i < interceptors.length; i++) {
			String pointcut = pointcuts.get(i);
			if (pointcut != null) {
				String[] names = pointcut.trim().split("\\s*,\\s*");
				this.pointcuts[i] = new Pattern[names.length];
				for (int j = 0; j < names.length; j++) {
					this.pointcuts[i][j] = Pattern.compile(names[j]);
				}
			}
		}
	}

	Object proxyClass(Class<?> superclass, Class<?>[] types, Object[] args) throws ReflectiveOperationException {
		ProxyFactory factory = new ProxyFactory();
		factory.setSuperclass(superclass);
		factory.setFilter(new MethodFilter() {
			public boolean isHandled(Method m) {
				return chain(m).length > 0;
			}
		});
		return factory.create(types, args, this);
	}

	void setReady() {
		ready = true;
	}

	public Object invoke(Object self, Method method, Method proceed, Object[] args) throws Throwable {
		return new Invocation(self, method, proceed, args, ready ? chain(method) : new MethodInterceptor[0])
				.proceed();
	}

	private MethodInterceptor[] chain(Method m) {
		List<MethodInterceptor> chain = new ArrayList<MethodInterceptor>();
		if (!Modifier.isPublic(m.getModifiers()) || m.getDeclaringClass() == Object.class) {
			return new MethodInterceptor[0];
		}
		for (int i = 0; i < interceptors.length; i++) {
			if (matches(pointcuts[i], m.getName())) {
				chain.add(interceptors[i]);
			}
		}
		return chain.toArray(new MethodInterceptor[chain.size()]);
	}

	private static boolean matches(Pattern[] pointcut, String name) {
		if (pointcut == null) {
			return true;
		}
		for (Pattern p : pointcut) {
			if (p.matcher(name).matches()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One call going through the interceptors, then to the method itself.
	 */
	private static final class Invocation implements MethodInvocation {

		private final Object self;

		private final Method method;

		private final Method proceed;

		private final Object[] args;

		private final MethodInterceptor[] chain;

		private int next;

		Invocation(Object self, Method method, Method proceed, Object[] args, MethodInterceptor[] chain) {
			this.self = self;
			this.method = method;
			this.proceed = proceed;
			this.args = args != null ? args : new Object[0];
			this.chain = chain;
		}

		public Object proceed() throws Throwable {
			if (next < chain.length) {
				return chain[next++].invoke(this);
			}
			try {
				return proceed.invoke(self, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}

		public Method getMethod() {
			return method;
		}

		public Object[] getArguments() {
			return args;
		}

		public Object getThis() {
			return self;
		}

		public AccessibleObject getStaticPart() {
			return method;
		}
	}
}
