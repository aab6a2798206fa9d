/*
 * Serves GWT RPC calls on the server by resolving components from the Seasar singleton container
 * and calling them reflectively, by running Hibernate criteria queries described by client
 * Criteria objects, and by copying client objects onto persistent objects for save, update and
 * delete. A client object is mapped to the server class with the same simple name in a given
 * package. checkRead loads the stored row first, so a changed version raises
 * StaleObjectStateException. Results go back through the shared GwtOmConverter, whose properties
 * are set per call from a property map, and each public operation except getLoginInfo and
 * isUserInRole passes any exception to handleException.
 */
package jp.co.alvilio.commontools.gwt.server;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jp.co.alvilio.commontools.Utils;
import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.Expression;
import jp.co.alvilio.commontools.gwt.client.common.GwtException;
import jp.co.alvilio.commontools.gwt.client.common.LoginInfo;
import jp.co.alvilio.commontools.gwt.client.common.Order;
import jp.co.alvilio.commontools.gwt.client.common.RPCMethod;
import jp.co.alvilio.commontools.gwt.client.common.RPCRequest;
import jp.co.alvilio.commontools.gwt.client.common.RPCResponse;
import jp.co.alvilio.commontools.gwt.client.common.RequestWrapper;
import jp.co.alvilio.commontools.s2.hibernate.IS2DAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.FetchMode;
import org.hibernate.HibernateException;
import org.hibernate.StaleObjectStateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.metadata.ClassMetadata;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * {@link GwtServiceImpl}
 * の内部で{@link RPCRequest}を処理する実装です.
 * <p>
 * 初期化等の独自処理を追加する場合は、これを継承し、servicesに登録すれば、{@link GwtServiceImpl#execRPC(RPCRequest)}
 * は利用可能です
 *
 */
public class GwtServiceEngine implements IGwtServiceEngine {
	/**
	 * コンストラクタ.
	 */
	public GwtServiceEngine() {
	}

	/**
	 * Wraps the client-supplied RequestWrapper around the container's current servlet request and
	 * installs the wrapper as the container's request, so components looked up afterwards in the
	 * same call see the wrapped request.
	 */
	private GwtRequestWrapper convertRequest(RequestWrapper rw) {
		HttpServletRequest xreq = (HttpServletRequest) SingletonS2ContainerFactory
				.getContainer().getComponent(HttpServletRequest.class);
		GwtRequestWrapper request = new GwtRequestWrapper(rw, xreq);
		SingletonS2ContainerFactory.getContainer().setRequest(request);
		return request;
	}

	/**
	 * DTOコンバータ.
	 */
	private GwtOmConverter converter;

	/**
	 * DAOです.
	 */
	private IS2DAO dao;

	/**
	 * ロガーです.
	 */
	private static Log logger = LogFactory.getLog(GwtServiceEngine.class);

	/**
	 * converterを設定します.
	 * 
	 * @param converter
	 *            converter
	 */
	public void setConverter(GwtOmConverter converter) {
		this.converter = converter;
	}

	/**
	 * DAOを設定します.
	 * 
	 * @param dao
	 *            DAO
	 */
	public void setDao(IS2DAO dao) {
		this.dao = dao;
	}

	/**
	 * ServiceDefを直接指定して実行します.
	 * <p>
	 * 
	 * {@inheritDoc}
	 */
	public RPCResponse execRPC(RPCRequest request) throws GwtException {
		try {
			// Replaces each RequestWrapper argument with a GwtRequestWrapper; this runs before the
			// component lookup below, so that lookup already sees the swapped container request.
			Iterator it = request.getArgs().iterator();
			List<Object> l = new ArrayList<Object>();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof RequestWrapper) {
					RequestWrapper rw = (RequestWrapper) o;
					l.add(convertRequest(rw));
				} else {
					l.add(o);
				}
			}
			request.setArgs(l);

			Object comp = SingletonS2ContainerFactory.getContainer()
					.getComponent(request.getComponentName());
			if (comp == null) {
				throw new GwtException("no such component");
			}
			Map pmap = request.getPropMap();
			// Each propMap entry is written onto the component through Utils.setMulti before the
			// method call; a null map leaves the component as it is.
			comp = setParms(comp, pmap);
			// An absent or empty argument list stays null, which Method.invoke treats as no
			// arguments and which matches only zero-parameter methods below.
			Object[] args = null;
			if (request.getArgs() != null && !request.getArgs().isEmpty()) {
				args = request.getArgs().toArray();
			}
			Method[] ms = comp.getClass().getMethods();
			for (int i = 0; i < ms.length; i++) {
				Method method = ms[i];
				// Methods match by name and parameter count only, taking the first hit in
				// getMethods order; argument types are not compared, so which of several
				// same-count overloads is picked depends on that unspecified order, and a type
				// mismatch surfaces as an IllegalArgumentException from invoke.
				if (method.getName().equals(request.getMethodName())
						&& method.getParameterTypes().length == (args == null ? 0 : args.length)) {
					Object res = method.invoke(comp, args);
					// String results go back as they are, without the converter, even when
					// isConvertResponse is set.
					if (res instanceof String) {
						return new RPCResponse(request.getComponentName(),
								request.getMethodName(), res);

					}
					Object ores = res;
					if (request.isConvertResponse()) {
						// The request's converter properties are set on the shared converter
						// instance before it converts this result.
						converter = (GwtOmConverter) setParms(converter,
								request.getConverterPropMap());
						ores = converter.convert(null, res);
					}
					return new RPCResponse(request.getComponentName(), request
							.getMethodName(), ores);

				}
			}
			throw new GwtException("no such method");
		} catch (Exception e) {
			handleException(e);
			// Reached only if handleException returns instead of throwing.
			return null;
		}
	}

	/**
	 * Applies each map entry to the object with Utils.setMulti, in the map's iteration order, and
	 * returns the same object it was given.
	 */
	private Object setParms(Object comp, Map pmap)
			throws InvocationTargetException {
		if (pmap != null) {
			Iterator it = pmap.keySet().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				Utils.setMulti(comp, key, pmap.get(key));
			}
			return comp;
		}
		return comp;
	}

	/**
	 * componentを取得します.
	 * <p>
	 * 
	 * {@inheritDoc}
	 */
	public IsSerializable getComponent(String name) throws GwtException {
		// Casts whatever the container holds under the name; a component that is not
		// IsSerializable fails the cast and goes to handleException.
		try {
			return (IsSerializable) SingletonS2ContainerFactory.getContainer()
					.getComponent(name);
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<IsSerializable> criteriaList(Criteria clCrit) throws GwtException {
		try {
			// The class name is required because it selects the root entity class of the Hibernate
			// criteria.
			if (clCrit.getClassName() == null) {
				throw new GwtException("className of criteria is null!");
			}
			org.hibernate.Criteria crit = dao.createCriteria(Class
					.forName(clCrit.getClassName()));
			crit = convertCriteria(clCrit, crit);
			List l = crit.list();
			// Converter properties are applied just before the result list is converted into
			// client objects.
			converter = (GwtOmConverter) setParms(converter, clCrit
					.getConverterPropMap());
			return (List<IsSerializable>) converter.convert(List.class, l);
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Copies a client Criteria onto a Hibernate Criteria in a fixed order: restrictions, then
	 * orders, then each path's sub-criteria recursively, then paging and fetch size; it returns
	 * the criteria passed in.
	 */
	private org.hibernate.Criteria convertCriteria(Criteria clCrit,
			org.hibernate.Criteria crit) throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, HibernateException, SecurityException,
			IllegalArgumentException, InstantiationException {
		if (clCrit.getCriterions() != null) {
			Iterator it = clCrit.getCriterions().iterator();
			while (it.hasNext()) {
				RPCMethod method = (RPCMethod) it.next();
				crit.add(makeCriterion(method, clCrit.getClassName()));
			}
		}
		if (clCrit.getOrderList() != null) {
			Iterator it = clCrit.getOrderList().iterator();
			while (it.hasNext()) {
				Order clOrder = (Order) it.next();
				if (clOrder.isAscending()) {
					crit.addOrder(org.hibernate.criterion.Order.asc(clOrder
							.getPropertyName()));
				} else {
					crit.addOrder(org.hibernate.criterion.Order.desc(clOrder
							.getPropertyName()));
				}
			}
		}
		if (clCrit.getPaths() != null) {
			Iterator it = clCrit.getPaths().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				// Each path names an association whose client sub-criteria is stored under the
				// same key in getSubCriterias.
				Criteria subClCrit = (Criteria) clCrit.getSubCriterias().get(
						key);
				org.hibernate.Criteria subCrit;
				// An alias takes precedence over a fetch mode, and a fetch mode over a plain
				// sub-criteria. createAlias and setFetchMode return the parent criteria itself, so
				// in those two cases the sub-criteria's restrictions, orders and paging are added
				// to the parent; only createCriteria yields a new criteria rooted at the
				// association.
				if (subClCrit.getAlias() != null) {
					subCrit = crit.createAlias(key, subClCrit.getAlias());
				} else if (subClCrit.getFetchMode() != null) {
					subCrit = crit.setFetchMode(key, convertFetchMode(subClCrit
							.getFetchMode()));
				} else {
					subCrit = crit.createCriteria(key);
				}
				convertCriteria(subClCrit, subCrit);
			}
		}
		// -1 means unset for first result, max results and fetch size; any other value, 0
		// included, is applied. For example firstResult 20 with maxResults 10 returns rows 21 to
		// 30.
		if (clCrit.getFirstResult() != -1) {
			crit.setFirstResult(clCrit.getFirstResult());
		}
		if (clCrit.getMaxResults() != -1) {
			crit.setMaxResults(clCrit.getMaxResults());
		}
		if (clCrit.getFetchSize() != -1) {
			crit.setFetchSize(clCrit.getFetchSize());
		}
		return crit;
	}

	/**
	 * Builds a Criterion by calling the static factory on Hibernate's Expression class named by
	 * getMethodName. Before the call, client match modes become Hibernate MatchMode values, nested
	 * RPCMethod values become Criterion objects recursively (as for and, or, not), client objects
	 * become server objects, and other arguments are kept. An RPCMethod naming any other class
	 * yields null.
	 */
	private Criterion makeCriterion(RPCMethod method, String omName)
			throws SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException,
			InvocationTargetException, InstantiationException,
			ClassNotFoundException, HibernateException {
		if (!org.hibernate.criterion.Expression.class.getName().equals(method.getClassName())) {
			return null;
		}
		List<Object> l = new ArrayList<Object>();
		if (method.getArgs() != null) {
			Iterator it = method.getArgs().iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof Expression.MatchMode) {
					Expression.MatchMode mode = (Expression.MatchMode) o;
					l.add(convertMatchMode(mode));
				} else if (o instanceof RPCMethod) {
					RPCMethod method2 = (RPCMethod) o;
					l.add(makeCriterion(method2, omName));
				} else if (o instanceof IsSerializable) {
					// The server class is the client class's simple name in omName's package; for
					// example client a.b.client.User with omName x.y.om.Order maps to x.y.om.User.
					String pkName = Class.forName(omName).getPackage()
							.getName();
					String oname = o.getClass().getName();
					String clomname = pkName
							+ oname.substring(oname.lastIndexOf('.'));
					l.add(makeOmFromClOm((IsSerializable) o, clomname));
				} else {
					l.add(o);
				}
			}
		}
		// The overload is chosen from the runtime types of the converted arguments; like with a
		// String, a String and a MatchMode resolves to like(String, String, MatchMode), invoked
		// with a null receiver because it is static.
		Method ms = findMethod(org.hibernate.criterion.Expression.class,
				method.getMethodName(), l.toArray());
		return (Criterion) ms.invoke(null, l.toArray());
	}

	/**
	 * Returns the first public method with the given name and argument count whose parameter types
	 * accept the arguments, or throws NoSuchMethodException.
	 */
	private Method findMethod(Class clazz, String methodName, Object[] args)
			throws NoSuchMethodException {
		Method[] ms = clazz.getMethods();
		for (int i = 0; i < ms.length; i++) {
			Method method = ms[i];
			if (method.getName().equals(methodName)) {
				if (method.getParameterTypes().length == args.length
						&& accepts(method.getParameterTypes(), args)) {
					return method;
				}
			}
		}
		throw new NoSuchMethodException(methodName);
	}

	/**
	 * A null argument is accepted for any parameter type; a non-null one must be an instance of
	 * the declared type, so a boxed Integer does not match an int parameter.
	 */
	private boolean accepts(Class[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			if (args[i] != null && !types[i].isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Maps client mode codes 0 to 3 onto EXACT, START, END and ANYWHERE; any other code gives
	 * null.
	 */
	private MatchMode convertMatchMode(
			Expression.MatchMode cmode) {
		switch (cmode.getMode()) {
		case 0:
			return MatchMode.EXACT;
		case 1:
			return MatchMode.START;
		case 2:
			return MatchMode.END;
		case 3:
			return MatchMode.ANYWHERE;
		}
		return null;
	}

	/**
	 * Maps client codes 0 to 2 onto DEFAULT, LAZY and EAGER; any other code gives null.
	 */
	private FetchMode convertFetchMode(Criteria.FetchMode cmode) {
		switch (cmode.getMode()) {
		case 0:
			return FetchMode.DEFAULT;
		case 1:
			return FetchMode.LAZY;
		case 2:
			return FetchMode.EAGER;
		}
		return null;
	}

	/**
	 * 例外を{@link ExceptionHandler}で処理します.
	 */
	protected void handleException(Exception e) throws GwtException {
		// A new ExceptionHandler is created for each exception, using this class's static logger.
		new ExceptionHandler(logger).handleException(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void destroy(GwtServiceImpl servlet) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(GwtServiceImpl servlet) throws ServletException {
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isUserInRole(String role) throws GwtException {
		// When nobody is logged in this throws the GwtException from getLoginInfo rather than
		// returning false.
		return getLoginInfo().isUserInRole(role);
	}

	/**
	 * {@inheritDoc}
	 */
	public LoginInfo getLoginInfo() throws GwtException {
		HttpServletRequest request = (HttpServletRequest) SingletonS2ContainerFactory
				.getContainer().getComponent(HttpServletRequest.class);
		// The login state is the LoginInfo stored in the HTTP session under LoginInfo.attName.
		LoginInfo info = (LoginInfo) request.getSession().getAttribute(
				LoginInfo.attName);
		if (info == null) {
			throw new GwtException(
					"session attribute " + LoginInfo.attName + " not found!");
		}
		return info;
	}

	/**
	 * Maps each client object already converted to the server object built for it, so repeated or
	 * cyclic references to one client object resolve to one server object; lookups use the client
	 * objects' equals and hashCode.
	 */
	private Map<IsSerializable, Object> homMap = new HashMap<IsSerializable, Object>();

	/**
	 * Produces a server object for a client object. It starts from the row read by checkRead when
	 * the client carries a key, or else from a new instance made by the no-argument constructor.
	 * It then copies each non-null client property onto that object through its setters.
	 */
	private Object makeOmFromClOm(IsSerializable clom, String omClassName)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, HibernateException,
			InvocationTargetException, NoSuchMethodException {
		Object om = checkRead(clom, omClassName);
		Class clazz;
		if (om == null) {
			clazz = Class.forName(omClassName);
			om = clazz.newInstance();
		} else {
			clazz = om.getClass();
		}
		// Registered before the properties are copied, so a back-reference to this client object
		// is found by findHom instead of recursing without end.
		homMap.put(clom, om);
		Method[] ms = clazz.getMethods();
		for (int i = 0; i < ms.length; i++) {
			Method sm = ms[i];
			if (isSetter(sm)) {
				String prop = getPropName(sm);
				Object value = null;
				// A property whose read throws InvocationTargetException is skipped, as is a null
				// value, so a null on the client never clears a value on a loaded row.
				try {
					value = Utils.getMulti(clom, prop);
				} catch (InvocationTargetException e) {
				}
				if (value == null) {
					continue;
				}
				Class<? extends Object> pc = sm.getParameterTypes()[0];
				ClassMetadata cm = null;
				try {
					// A HibernateException here leaves cm null, and the property is then treated
					// as not entity-typed.
					cm = dao.getClassMetadata(pc);
				} catch (HibernateException e) {
				}
				try {
					// An entity-typed property holding a client object is converted recursively to
					// the setter's own parameter class.
					if (cm != null && value instanceof IsSerializable) {
						IsSerializable lv = (IsSerializable) value;
						sm.invoke(om, findHom(lv, pc.getName()));
						continue;
					}
					// For a setter accepting a Set, each client element is mapped to the class of
					// the same simple name in this server class's package, other elements are
					// kept, and the setter receives a new HashSet.
					if (pc.isAssignableFrom(Set.class)) {
						Set set = (Set) value;
						Set<Object> hset = new HashSet<Object>();
						Iterator it = set.iterator();
						while (it.hasNext()) {
							Object setObj = it.next();
							if (setObj instanceof IsSerializable) {
								IsSerializable setGom = (IsSerializable) setObj;
								String homname = getHiberName(setGom, clazz
										.getPackage().getName());
								hset.add(findHom(setGom, homname));
							} else {
								hset.add(setObj);
							}
						}
						sm.invoke(om, hset);
						continue;
					}
					sm.invoke(om, value);
				} catch (Exception e) {
					continue;
				}
			}

		}
		return om;
	}

	/**
	 * Drops the set prefix and lower-cases the next letter: setUserName gives userName.
	 */
	private String getPropName(Method sm) {
		String mname = sm.getName();
		return mname.substring(3, 4).toLowerCase() + mname.substring(4);
	}

	/**
	 * Any public method named set plus at least one more character with exactly one parameter
	 * counts; the return type is not checked.
	 */
	private boolean isSetter(Method method) {
		if (method.getName().startsWith("set")
				&& method.getParameterTypes().length == 1
				&& method.getName().length() > 3)
			return true;
		else
			return false;
	}

	/**
	 * Reuses the server object already built for this client object, or builds and registers one.
	 */
	private Object findHom(IsSerializable lv, String omName)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, HibernateException,
			InvocationTargetException, NoSuchMethodException {
		Object one = homMap.get(lv);
		if (one == null) {
			one = makeOmFromClOm(lv, omName);
		}
		return one;
	}

	/**
	 * {@inheritDoc}
	 */
	public RPCResponse getPropValue(RPCRequest request) throws GwtException {
		try {
			converter = (GwtOmConverter) setParms(converter, request
					.getConverterPropMap());
			// componentName holds the entity class name, getId the identifier, and methodName the
			// property read from the loaded row with Utils.getMulti; that value is converted
			// before being returned.
			Class clazz = Class.forName(request.getComponentName());
			Object o = request.getId();
			Object om = dao.load(clazz, (Serializable) o);
			Object res = converter.convert(null, Utils.getMulti(om, request
					.getMethodName()));
			return new RPCResponse(request.getComponentName(),
					request.getMethodName(), res);
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Saves the object, then every element of each Set property, with saveSimple for a new object
	 * and saveOrUpdateSimple otherwise, and flushes at the end. Set properties are found through
	 * their setters and read back with Utils.getMulti; only one level of sets is saved.
	 */
	private void saveOrUpdateWithSet(Object om, boolean isNew)
			throws HibernateException, InvocationTargetException {
		if (isNew) {
			dao.saveSimple(om);
		} else {
			dao.saveOrUpdateSimple(om);
		}
		Method[] ms = om.getClass().getMethods();
		for (int i = 0; i < ms.length; i++) {
			Method sm = ms[i];
			if (isSetter(sm)) {
				String prop = getPropName(sm);
				if (sm.getParameterTypes()[0].isAssignableFrom(Set.class)) {
					Set set = (Set) Utils.getMulti(om, prop);
					if (set != null) {
						Iterator it = set.iterator();
						while (it.hasNext()) {
							Object setOm = it.next();
							if (isNew) {
								dao.saveSimple(setOm);
							} else {
								dao.saveOrUpdateSimple(setOm);
							}
						}
					}
				}
			}
		}
		dao.flush();
	}

	/**
	 * Example: a client object of class a.b.Item with package x.y gives x.y.Item.
	 */
	private String getHiberName(IsSerializable clom, String packageName) {
		String cname = clom.getClass().getName();
		return packageName + cname.substring(cname.lastIndexOf('.'));
	}

	/**
	 * {@inheritDoc}
	 */
	public void delete(IsSerializable clom, String packageName)
			throws GwtException {
		try {
			// The client object is first turned into a server object, so the version check in
			// checkRead also applies before a delete.
			Object om = makeOmFromClOm(clom, getHiberName(clom, packageName));
			dao.delete(om);
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public IsSerializable saveOrUpdate(IsSerializable clom, String packageName,
			Map converterPropMap) throws GwtException {
		try {
			Object om = makeOmFromClOm(clom, getHiberName(clom, packageName));
			// false selects saveOrUpdateSimple for the object and for each element of its sets.
			saveOrUpdateWithSet(om, false);
			converter = (GwtOmConverter) setParms(converter, converterPropMap);
			// The stored object is converted back to the client object's own class.
			return (IsSerializable) converter.convert(clom.getClass(), om);
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public IsSerializable save(IsSerializable clom, String packageName,
			Map converterPropMap) throws GwtException {
		try {
			Object om = makeOmFromClOm(clom, getHiberName(clom, packageName));
			// true selects saveSimple for the object and for each element of its sets.
			saveOrUpdateWithSet(om, true);
			converter = (GwtOmConverter) setParms(converter, converterPropMap);
			return (IsSerializable) converter.convert(clom.getClass(), om);
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * 楽観的排他の為の検査です.
	 * 
	 * @param clom
	 *            CLOM
	 * @param omClassname
	 *            OMのクラス名
	 * @return 直前に読み込まれたOM(キーがnull、または、版の無い新しい行ならnull)
	 * @throws HibernateException
	 *             Hibernateの例外
	 * @throws IllegalAccessException
	 *             getter関係の例外
	 * @throws InvocationTargetException
	 *             getter関係の例外
	 * @throws InstantiationException
	 *             getter関係の例外
	 * @throws NoSuchMethodException
	 *             getter関係の例外
	 * @throws ClassNotFoundException
	 *             クラス名に問題
	 */
	public Object checkRead(IsSerializable clom, String omClassname)
			throws HibernateException, IllegalAccessException,
			InvocationTargetException, InstantiationException,
			NoSuchMethodException, ClassNotFoundException {
		// Loads the stored row for the client object's key, also restricted to the client's
		// version when the class is versioned and the client holds a version value.
		Class clazz = Class.forName(omClassname);
		ClassMetadata meta = dao.getClassMetadata(clazz);
		String keyName = meta.getIdentifierPropertyName();
		// No key value on the client means a new object; the getter is called again below to read
		// the key.
		if (doGetter(clom, keyName) == null)
			return null;
		String key = doGetter(clom, keyName).toString();
		// The key goes through its string form and dao.convert to reach the identifier's type,
		// e.g. a Long key 5 becomes the string 5 and is converted back.
		Serializable keyvalue = (Serializable) dao.convert(clazz, keyName, key);

		/** Version */
		int i = meta.getVersionProperty();
		Object vervalue = null;
		String verName = null;
		if (i >= 0 && i < meta.getPropertyNames().length) {
			verName = meta.getPropertyNames()[i];
			vervalue = doGetter(clom, verName);
		}
		org.hibernate.Criteria crit = dao.createCriteria(clazz);
		crit.add(org.hibernate.criterion.Expression.eq(keyName, keyvalue));
		if (vervalue != null) {
			crit.add(org.hibernate.criterion.Expression.eq(verName, vervalue));
		}
		// Example: client id 7 with version 3 while the row has version 4 finds nothing and throws
		// StaleObjectStateException; the same id with no version value on a versioned class
		// returns null; for a class without a version, an id with no row also throws.
		List l = crit.list();
		if (l.isEmpty()) {
			// A row with no version read yet is new (a typed-in key, or 0 for an int key).
			if (i >= 0 && vervalue == null) {
				return null;
			}
			throw new StaleObjectStateException(clazz.getName(), keyvalue);
		}
		// The first row found is the object that makeOmFromClOm then fills with the client's
		// values.
		return l.get(0);
	}

	/**
	 * OMのgetterの簡単な汎用化です.
	 * 
	 * @param o
	 *            OM
	 * @param prop
	 *            プロパティ名
	 * @return getterの戻り値
	 * @throws IllegalArgumentException
	 *             getter関係の例外
	 * @throws SecurityException
	 *             getter関係の例外
	 * @throws IllegalAccessException
	 *             getter関係の例外
	 * @throws InvocationTargetException
	 *             getter関係の例外
	 * @throws NoSuchMethodException
	 *             getter関係の例外
	 */
	public static Object doGetter(Object o, String prop)
			throws IllegalArgumentException, SecurityException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		Class<? extends Object> clazz = o.getClass();
		// Calls the public no-argument getter named by makeGetterName; an is-style boolean getter
		// is not found, and a missing getter throws NoSuchMethodException.
		return clazz.getMethod(makeGetterName(prop), null).invoke(o, null);
	}

	/**
	 * prop名からgetter名を作成します.
	 * 
	 * @param prop
	 *            プロパティ名
	 * @return getterのメソッド名
	 */
	public static String makeGetterName(String prop) {
		// name becomes getName; only the first character is upper-cased.
		return "get" + prop.substring(0, 1).toUpperCase() + prop.substring(1);
	}

}
