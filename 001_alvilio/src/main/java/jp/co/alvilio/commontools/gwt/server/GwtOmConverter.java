/*
 * Builds client-side copies of server object graphs by reflection. When no target class is given,
 * the target is a class with the same simple name in convertPackage; otherwise the source's own
 * kind is used (wrapper, array, Map, List, Set, Date, IsSerializable), and anything else becomes
 * its string. The converted map, shared by every call on an instance, returns an earlier result
 * for a source already seen, and also closes cycles. The link counter bounds nesting depth, with
 * Sets held to a lower limit.
 */
package jp.co.alvilio.commontools.gwt.server;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.alvilio.commontools.Utils;
import jp.co.alvilio.commontools.s2.hibernate.IS2DAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LazyInitializationException;

public class GwtOmConverter {

	public static final String exProps_BINDING = "bindingType=none";

	public static final String wrapViewModel_BINDING = "bindingType=none";

	private static Log logger = LogFactory.getLog(GwtOmConverter.class);

	private String convertPackage = "com.google.gwt.user.client.ui";

	/**
	 * Property names skipped by copyProps, and Map keys whose entries are dropped.
	 */
	private Collection exProps = new ArrayList();

	private final Class[] wrapClasses = new Class[] { String.class, Date.class, Character.class, Byte.class, Short.class,
			Integer.class, Long.class, Boolean.class, Float.class, Double.class };

	private Map<Object, Object> converted = new HashMap<Object, Object>();

	private boolean ignorSet = false;

	private IS2DAO dao;

	private int maxLink = 6;

	private int maxSetLink = 3;

	/**
	 * Current nesting depth, raised around each convertSub call in convert and lowered after it.
	 */
	private int link = 0;

	public GwtOmConverter() {
	}

	@SuppressWarnings("unchecked")
	public Object convert(Class clazz, Object o) {

		if (o == null) {
			return null;
		}

		if (o instanceof Set && ignorSet) {
			return null;
		}

		if (clazz != null && clazz.isPrimitive()) {
			return o;
		}

		// A cached result is reused only if it fits the requested class, so the same source can
		// still be converted again to a different target type.
		Object co = converted.get(o);
		if (co != null && (clazz == null || clazz.isInstance(co))) {
			return co;
		}

		// With maxLink 6, a call entered with link 7 returns null, so at most eight nested levels
		// are entered.
		if (link > maxLink) {
			return null;
		}

		link++;
		Object res = convertSub(clazz, o);
		converted.put(o, res);
		link--;

		return res;
	}

	@SuppressWarnings("unchecked")
	public Object convertSub(Class clazz, Object o) {

		try {
			if (o == null) {
				return null;
			}

			// A ClassNotFoundException is ignored on purpose so that the fallback rules below
			// choose the class.
			if (clazz == null) {
				String name = o.getClass().getSimpleName();
				try {
					clazz = Class.forName(convertPackage + "." + name);
				} catch (ClassNotFoundException e) {
				}
			}

			if (clazz == null) {
				if (isWrapClass(o.getClass()) || o.getClass().isArray()) {
					clazz = o.getClass();
				} else if (o instanceof Map) {
					clazz = Map.class;
				} else if (o instanceof List) {
					clazz = List.class;
				} else if (o instanceof Set) {
					clazz = Set.class;
				} else if (o instanceof Date) {
					clazz = Date.class;
				} else if (o instanceof IsSerializable) {
					clazz = o.getClass();
				} else {
					clazz = String.class;
				}
			}

			if (clazz.equals(String.class)) {
				return o.toString();
			}

			// Rebuilding the value through Calendar.getTime returns a new plain Date, even when
			// the source is a Date subclass.
			if (clazz.equals(Date.class)) {
				Calendar cl = Calendar.getInstance();
				cl.setTime((Date) o);
				return cl.getTime();
			}

			if (isWrapClass(clazz) && clazz.equals(o.getClass())) {
				return o;
			}

			// A wrapper target whose class differs from the source gives null; there is no numeric
			// conversion, so an Integer requested as Long yields null.
			if (isWrapClass(clazz)) {
				if (clazz.equals(o.getClass())) {
					return o;
				} else {
					return null;
				}
			}

			if (o instanceof Map) {
				if (Map.class.isAssignableFrom(clazz) && link <= maxLink) {
					Map rt = new HashMap();
					Map map = (Map) o;
					Iterator it = map.keySet().iterator();
					while (it.hasNext()) {
						Object key = it.next();
						if (!exProps.contains(key)) {
							rt.put(convert(null, key), convert(null, map.get(key)));
						}
					}
					return rt;
				} else {
					return null;
				}
			}

			if (o instanceof Set) {
				// Sets use maxSetLink instead of maxLink, so with the defaults a Set more than
				// three levels deep becomes null.
				if (Set.class.isAssignableFrom(clazz) && link <= maxSetLink) {
					Set rt = new HashSet();
					Set set = (Set) o;
					Iterator it2 = set.iterator();
					while (it2.hasNext()) {
						Object key = it2.next();
						rt.add(convert(null, key));
					}
					return rt;
				} else {
					return null;
				}
			}

			if (o instanceof List) {
				if (List.class.isAssignableFrom(clazz) && link <= maxLink) {
					List rt = new ArrayList();
					List list = (List) o;
					Iterator it3 = list.iterator();
					while (it3.hasNext()) {
						Object key = it3.next();
						rt.add(convert(null, key));
					}
					return rt;
				} else {
					return null;
				}
			}

			if (clazz.isArray()) {
				if (o.getClass().isArray() && link <= maxLink) {
					int length = Array.getLength(o);
					// The new array's element type comes from the target class, and each element
					// is converted with no target class.
					Object rt = Array.newInstance(clazz.getComponentType(), length);
					for (int i = 0; i < length; i++) {
						Array.set(rt, i, convert(null, Array.get(o, i)));
					}
					return rt;
				} else {
					return null;
				}
			}

			if (o instanceof IsSerializable && o.getClass().equals(clazz)) {
				return o;
			}

			if (link > maxLink) {
				return null;
			}
			// Any exception during conversion is logged, and the method returns null.
			return copyProps(clazz.newInstance(), o);
		} catch (Exception e) {
			logger.warn(e.toString() + "/cause=" + e.getCause());
		}
		return null;
	}

	private boolean isWrapClass(Class clazz) {
		List<Class> l = Arrays.asList(wrapClasses);
		return l.contains(clazz);
	}

	@SuppressWarnings("unchecked")
	private Object copyProps(Object to, Object from) {
		// The target is registered before its properties are filled, so a back-reference to from
		// resolves to this partly filled object and does not recurse without end.
		converted.put(from, to);

		Method[] ms = to.getClass().getMethods();
		for (int i = 0; i < ms.length; i++) {
			Method sm = ms[i];
			String mname = sm.getName();
			if (mname.startsWith("set") && ms[i].getParameterTypes().length == 1) {
				if (mname.length() > 3) {
					// A setter name is mapped to a property name by lowering its fourth letter, so
					// setFooBar becomes fooBar.
					String p = mname.substring(3, 4).toLowerCase() + mname.substring(4);
					if (!exProps.contains(p)) {
						try {
							Object grt = Utils.getMulti(from, p);
							if (grt instanceof Set) {
								if (ignorSet || link >= maxSetLink) {
									grt = null;
								} else {
									Set set = (Set) grt;
									try {
										// Touching the Set forces a lazy Hibernate collection to
										// load. On LazyInitializationException the source is
										// refreshed through dao and read again, so dao must be set
										// when such sets can occur.
										set.isEmpty();
									} catch (LazyInitializationException e) {
										dao.refresh(from);
										grt = Utils.getMulti(from, p);
									}
								}
							}
							Class pc = sm.getParameterTypes()[0];
							sm.invoke(to, convert(pc, grt));
						} catch (Exception e) {
							// A failure on one property is logged and skipped, and the remaining
							// setters still run.
							logger.warn(e.toString() + "/cause=" + e.getCause());
						}
					}
				}
			}
		}
		return to;
	}

	public String getConvertPackage() {
		return convertPackage;
	}

	public void setConvertPackage(String convertPackage) {
		this.convertPackage = convertPackage;
	}

	public Collection getExProps() {
		return exProps;
	}

	public void setExProps(Collection exProps) {
		this.exProps = exProps;
	}

	public boolean isIgnorSet() {
		return ignorSet;
	}

	public void setIgnorSet(boolean ignorSet) {
		this.ignorSet = ignorSet;
	}

	public void setDao(IS2DAO dao) {
		this.dao = dao;
	}

	public int getMaxLink() {
		return maxLink;
	}

	public void setMaxLink(int maxLink) {
		this.maxLink = maxLink;
	}

	public int getMaxSetLink() {
		return maxSetLink;
	}

	public void setMaxSetLink(int maxSetLink) {
		this.maxSetLink = maxSetLink;
	}
}
