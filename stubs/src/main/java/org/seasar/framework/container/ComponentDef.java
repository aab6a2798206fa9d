/*
 * Part of the S2Container stand-in (no Seasar2 class of its own): one <component> of a dicon file
 * and how its instances are made.
 */
package org.seasar.framework.container;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * A component: its class, constructor args, properties and aspects. Arg, property and interceptor
 * values are nested ComponentDefs or expressions: "a string", true, false, null,
 * &#64;a.b.C&#64;class, or the name of another component.
 */
final class ComponentDef {

	private static final Pattern CLASS_LITERAL = Pattern.compile("@([\\w.$]+)@class");

	private static final Pattern NAME = Pattern.compile("[\\w.$-]+");

	private final String name;

	private final Class<?> componentClass;

	private final String instance;

	private final List<Object> args = new ArrayList<Object>();

	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	private final List<Object> interceptors = new ArrayList<Object>();

	private final List<String> pointcuts = new ArrayList<String>();

	private Object singleton;

	ComponentDef(String name, Class<?> componentClass, String instance) {
		this.name = name;
		this.componentClass = componentClass;
		this.instance = instance;
	}

	void addArg(Object value) {
		args.add(value);
	}

	void addProperty(String property, Object value) {
		properties.put(property, value);
	}

	/**
	 * @param pointcut
	 *            method name patterns separated by commas, or null for all public methods
	 */
	void addAspect(Object interceptor, String pointcut) {
		interceptors.add(interceptor);
		pointcuts.add(pointcut);
	}

	String getName() {
		return name;
	}

	Class<?> getComponentClass() {
		return componentClass;
	}

	String getInstance() {
		return instance;
	}

	Object getSingleton() {
		return singleton;
	}

	/**
	 * Makes an instance: construction (through a proxy when there are aspects), then properties. A
	 * singleton is kept before its properties are set, so they may refer back to it.
	 */
	Object create(S2Container container) {
		Object[] values = new Object[args.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = evaluate(container, args.get(i));
		}
		AspectHandler handler = null;
		Object component;
		try {
			if (interceptors.isEmpty()) {
				Constructor<?> c = findConstructor(values);
				component = c.newInstance(values);
			} else {
				MethodInterceptor[] chain = new MethodInterceptor[interceptors.size()];
				for (int i = 0; i < chain.length; i++) {
					chain[i] = (MethodInterceptor) evaluate(container, interceptors.get(i));
				}
				handler = new AspectHandler(chain, pointcuts);
				Class<?>[] types = findConstructor(values).getParameterTypes();
				component = handler.proxyClass(componentClass, types, values);
			}
		} catch (InvocationTargetException e) {
			throw fail("cannot create", e.getCause());
		} catch (ReflectiveOperationException e) {
			throw fail("cannot create", e);
		}
		if (instance.equals("singleton")) {
			singleton = component;
		}
		try {
			for (Map.Entry<String, Object> p : properties.entrySet()) {
				setProperty(component, p.getKey(), evaluate(container, p.getValue()));
			}
		} catch (RuntimeException e) {
			singleton = null;
			throw e;
		}
		if (handler != null) {
			handler.setReady();
		}
		return component;
	}

	public String toString() {
		return "component " + (name != null ? name : componentClass.getName());
	}

	static ClassLoader getClassLoader() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : ComponentDef.class.getClassLoader();
	}

	static Class<?> loadClass(String className) {
		try {
			return Class.forName(className, true, getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("class not found: " + className, e);
		}
	}

	private Object evaluate(S2Container container, Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof ComponentDef) {
			return container.getInstance((ComponentDef) value);
		}
		String expr = (String) value;
		if (expr.length() >= 2 && expr.startsWith("\"") && expr.endsWith("\"")) {
			return expr.substring(1, expr.length() - 1);
		}
		if (expr.equals("true") || expr.equals("false")) {
			return Boolean.valueOf(expr);
		}
		if (expr.equals("null")) {
			return null;
		}
		Matcher m = CLASS_LITERAL.matcher(expr);
		if (m.matches()) {
			return loadClass(m.group(1));
		}
		// A number such as 5 also matches this pattern, so it is looked up as a component name and
		// fails unless a component has that name, where Seasar2's OGNL would give a number; any
		// other OGNL form, such as a method call, throws below.
		if (NAME.matcher(expr).matches()) {
			return container.getComponent(expr);
		}
		throw new IllegalArgumentException(this + ": unsupported expression " + expr);
	}

	private Constructor<?> findConstructor(Object[] values) {
		for (Constructor<?> c : componentClass.getConstructors()) {
			if (accepts(c.getParameterTypes(), values)) {
				return c;
			}
		}
		throw new IllegalArgumentException(this + ": no public constructor for " + values.length + " args");
	}

	private void setProperty(Object component, String property, Object value) {
		String setter = "set" + property.substring(0, 1).toUpperCase() + property.substring(1);
		for (Method m : componentClass.getMethods()) {
			if (m.getName().equals(setter) && accepts(m.getParameterTypes(), new Object[] { value })) {
				try {
					m.invoke(component, value);
					return;
				} catch (InvocationTargetException e) {
					throw fail("cannot set property " + property, e.getCause());
				} catch (IllegalAccessException e) {
					throw fail("cannot set property " + property, e);
				}
			}
		}
		throw new IllegalArgumentException(this + ": no setter for property " + property + " taking "
				+ (value == null ? "null" : value.getClass().getName()));
	}

	private static boolean accepts(Class<?>[] types, Object[] values) {
		if (types.length != values.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			// No value ever reaches an int or other non-boolean primitive parameter, since
			// isInstance is false for primitive types; Seasar2 converts arg and property values to
			// the parameter type.
			if (values[i] == null ? types[i].isPrimitive() : !types[i].isInstance(values[i])
					&& !(types[i] == boolean.class && values[i] instanceof Boolean)) {
				return false;
			}
		}
		return true;
	}

	private RuntimeException fail(String what, Throwable cause) {
		if (cause instanceof Error) {
			throw (Error) cause;
		}
		return new IllegalStateException(this + ": " + what + ": " + cause, cause);
	}
}
