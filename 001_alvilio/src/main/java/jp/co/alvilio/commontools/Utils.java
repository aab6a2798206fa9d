/*
 * Reads and writes bean properties along a dot-separated path by reflection. getMulti walks each
 * segment through a public no-argument getter. setMulti resolves every segment but the last with
 * getMulti, then calls a one-argument setter on that target that accepts the value. Both stop
 * without error when a step is null or has no accessor.
 */
package jp.co.alvilio.commontools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * "torder.tcustomer.customername"のようなドット区切りのプロパティパスで、Beanの値を読み書きします.
 */
public class Utils {

	private Utils() {
	}

	/**
	 * パスの値を返します. 途中がnull、または、getterが無い時はnullです.
	 */
	public static Object getMulti(Object bean, String path) throws InvocationTargetException {
		Object o = bean;
		// Each segment is resolved against the runtime class of the previous value, so a
		// subclass's getters are found even when the declared type lacks them.
		for (String prop : path.split("\\.")) {
			if (o == null) {
				return null;
			}
			Method getter = findGetter(o.getClass(), prop);
			if (getter == null) {
				return null;
			}
			o = invoke(getter, o, new Object[0]);
		}
		return o;
	}

	/**
	 * パスに値を設定します. 途中がnull、または、setterが無い時は何もしません.
	 */
	public static void setMulti(Object bean, String path, Object value) throws InvocationTargetException {
		int i = path.lastIndexOf('.');
		// For "a.b.c" the target is getMulti(bean, "a.b") and the setter is setC. With no dot, i
		// is -1, so the bean itself is the target and substring(0) keeps the whole name.
		Object target = i < 0 ? bean : getMulti(bean, path.substring(0, i));
		if (target == null) {
			return;
		}
		String name = "set" + capitalize(path.substring(i + 1));
		for (Method m : target.getClass().getMethods()) {
			// A null value only matches a non-primitive parameter; otherwise the first setter
			// whose type accepts the value is invoked.
			if (m.getName().equals(name) && m.getParameterTypes().length == 1
					&& (value == null ? !m.getParameterTypes()[0].isPrimitive() : isAssignable(m.getParameterTypes()[0], value))) {
				invoke(m, target, new Object[] { value });
				return;
			}
		}
	}

	private static Method findGetter(Class c, String prop) {
		for (String prefix : new String[] { "get", "is" }) {
			try {
				return c.getMethod(prefix + capitalize(prop));
			} catch (NoSuchMethodException e) {
			}
		}
		return null;
	}

	private static boolean isAssignable(Class type, Object value) {
		if (type.isPrimitive()) {
			try {
				// A primitive parameter matches only when the value's wrapper class exposes it as
				// TYPE. For example, Integer.TYPE is int, so an Integer never matches a long
				// setter.
				return value.getClass().getField("TYPE").get(null) == type;
			} catch (Exception e) {
				return false;
			}
		}
		return type.isInstance(value);
	}

	private static Object invoke(Method m, Object target, Object[] args) throws InvocationTargetException {
		try {
			return m.invoke(target, args);
		} catch (IllegalAccessException e) {
			// Access failures are rewrapped so callers only handle InvocationTargetException.
			throw new InvocationTargetException(e);
		}
	}

	private static String capitalize(String prop) {
		return prop.substring(0, 1).toUpperCase() + prop.substring(1);
	}
}
