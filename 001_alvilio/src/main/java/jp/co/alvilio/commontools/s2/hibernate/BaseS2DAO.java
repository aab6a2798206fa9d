/*
 * Wraps the Hibernate session from Seasar's S2SessionFactory in a DAO that holds only the factory
 * and asks it for the session on each operation. Where a method catches Seasar's
 * HibernateRuntimeException, it rethrows the wrapped cause as the checked HibernateException that
 * callers declare. Writes come in two forms. One flushes at once, so SQL errors surface inside the
 * call. The Simple form leaves flushing to the session. In the write and lock methods, a
 * StaleObjectStateException clears the session before it is rethrown. Reflection helpers resolve
 * dotted property paths to getter return types and convert strings to those types. beginRequiredTx
 * and endRequiredTx let a caller bracket work in the container's j2ee.requiredTx transaction.
 */
package jp.co.alvilio.commontools.s2.hibernate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;

import jp.co.alvilio.commontools.Utils;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericTypeValidator;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.MappingException;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StaleObjectStateException;
import org.hibernate.criterion.Order;
import org.hibernate.dialect.Dialect;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.impl.SessionImpl;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.AbstractComponentType;
import org.hibernate.type.Type;
import org.seasar.extension.tx.RequiredInterceptor;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;
import org.seasar.hibernate.HibernateRuntimeException;
import org.seasar.hibernate3.S2SessionFactory;

/**
 * BaseS2DAO provides many methods for accessing a manager domain class.
 */
public class BaseS2DAO implements IS2DAO {
	/**
	 * セッションファクトリ
	 */
	private S2SessionFactory sessionFactory_;

	/**
	 * Seasar constant-annotation string: it applies the j2ee.requiredTx interceptor to the methods
	 * whose names follow pointcut=, one per line, so those calls run inside a required
	 * transaction.
	 */
	public static final String ASPECT = "" + "value=j2ee.requiredTx,pointcut="
			+ "addStringEq\n" + "clear\n" + "convert\n" + "createCriteria\n"
			+ "delete\n" + "find\n" + "getConnection\n" + "getKeyName\n"
			+ "getReturntype\n" + "getSession\n" + "getSessionFactory\n"
			+ "init\n" + "loadOmByString\n" + "lock\n" + "refresh\n" + "save\n"
			+ "saveOrUpdate\n" + "sortByKey\n" + "update\n";

	private static Log logger = LogFactory.getLog(BaseS2DAO.class);

	public BaseS2DAO(S2SessionFactory sessionFactory) {
		this.sessionFactory_ = sessionFactory;
	}

	/**
	 * セッション初期化
	 */
	public void init() {
		getSession();
	}

	protected Session getSession() {
		return this.sessionFactory_.getSession();
	}

	protected SessionFactory getSessionFactory() {
		// The SessionFactory is reached through the current session, so every metadata lookup
		// first obtains a session from sessionFactory_.
		Session session = getSession();
		return session.getSessionFactory();
	}


	public Object load(Class omClass, Serializable ovalue) throws HibernateException {
		try {
			return getSession().load(omClass, ovalue);
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	public Criteria createCriteria(Class persistentClass) {
		return getSession().createCriteria(persistentClass);
	}

	public Criteria sortByKey(Criteria cr) throws HibernateException {
		// The cast needs a Criteria built by Hibernate itself, such as one from createCriteria,
		// because the entity name for the metadata lookup comes from CriteriaImpl.
		CriteriaImpl crimpl = (CriteriaImpl)cr;
		ClassMetadata meta =
			getSessionFactory().getClassMetadata(
				crimpl.getEntityOrClassName());
		String keyName = meta.getIdentifierPropertyName();
		// An identifier named comp_id is treated as a composite key and gets one ascending order
		// per component property, in declared order: properties code and branch give comp_id.code,
		// then comp_id.branch. Any other identifier gets a single ascending order.
		if (keyName.equals("comp_id")){
			AbstractComponentType type = (AbstractComponentType)meta.getIdentifierType();
			String[] names = type.getPropertyNames();
			for (int i = 0; i < names.length; i++) {
				cr = cr.addOrder(Order.asc(keyName + "." + names[i]));
			}
			return cr;
		}
		cr = cr.addOrder(Order.asc(keyName));
		return cr;
	}

	public Connection getConnection() throws HibernateException {
		try {
			return getSession().connection();
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	public Class getReturnType(Class omClass, String prop) {
		StringTokenizer st = new StringTokenizer(prop, ".");
		Class wkc = omClass;
		// Walks the dotted path one getter at a time: Person.class with address.country gives the
		// return type of getAddress(), then of getCountry() on that type. An empty path returns
		// omClass.
		while(st.hasMoreTokens() && wkc != null) {
			String tk = st.nextToken();
			try {
				// A missing getter leaves wkc unchanged, and the next token is tried against the
				// same type, so the result is the type of the last segment that resolved.
				wkc = getReturntypeSingle(wkc, tk);
			} catch(Exception e) {
				//	取得できない場合は直前の型のまま
			}
		}
        return wkc;
	}

	private Class getReturntypeSingle(Class c, String prop) throws NoSuchMethodException,
	IllegalAccessException, InvocationTargetException {
		// Capitalises only the first character, so name becomes getName. Only public no-argument
		// get-prefixed getters are found, and an empty prop throws
		// StringIndexOutOfBoundsException.
		String methodName = "get" + prop.substring(0, 1).toUpperCase() +
							prop.substring(1);
		Method m = c.getMethod(methodName, null);
		return m.getReturnType();
	}

	public Object convert(Class c, String prop, String value)
	throws IllegalAccessException, InvocationTargetException, InstantiationException, NoSuchMethodException {
		if(value == null) {
			return null;
		}
		// Resolves all but the last segment: address.country.language leaves c as the type of
		// getCountry() on the address type and prop as language. If a getter is missing, the loop
		// stops with c at the last resolved type and prop at the failing segment, or the whole
		// path if the first step fails. An empty prop makes nextToken throw.
		StringTokenizer st = new StringTokenizer(prop, ".");
		String tk = st.nextToken();
		try {
			while(st.hasMoreTokens()) {
				c = getReturntypeSingle(c, tk);
				tk = st.nextToken();
				prop = tk;
			}
		} catch(Exception e) {
			//取得できない場合はそこで打ち切る
		}
		try {
			// Date properties: an all-digit value of eight characters is parsed strictly as
			// yyyyMMdd and one of six as yyMMdd. Any other value goes to formatDate with a null
			// locale. An exception anywhere here, including no getter for prop on c, drops through
			// to the bean conversion below.
			if(getReturntypeSingle(c, prop) == Date.class) {
				try{
					Integer.parseInt(value);
					if(value.length() == 8) {
						return GenericTypeValidator.formatDate(value, "yyyyMMdd", true);
					} else if(value.length() == 6) {
						return GenericTypeValidator.formatDate(value, "yyMMdd", true);
					}
			} catch(Exception e) {};
			return GenericTypeValidator.formatDate(value, null);
			}
		}catch(Exception e)  {};
		// Other properties: a fresh instance of c, which needs a public no-argument constructor,
		// receives the string through BeanUtils.setProperty, which converts it to the property
		// type. The value is then read back, so "42" for an int property yields 42.
		Object om = c.newInstance();
		BeanUtils.setProperty(om, prop, value);
		return Utils.getMulti(om, prop);
	}

	public void lock(Object object, LockMode lockMode) throws HibernateException {
		try {
			getSession().lock(object, lockMode);
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				// Clearing drops the stale instance along with everything else the session holds,
				// so a caller that retries must reload its objects.
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public Object lockGet(Object object, LockMode lockMode) throws HibernateException {
		try {
			getSession().lock(object, lockMode);
			return object;
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else if(e.getCause() instanceof NonUniqueObjectException) {
				Object keyValue = null;
				try {
					keyValue = Utils.getMulti(object, getKeyName(object.getClass()));
				} catch (InvocationTargetException ee) {
					;
				}
				return getSession().load(object.getClass(), (Serializable)keyValue);
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public void delete(Object object) throws HibernateException {
		try {
			// The READ lock checks the row's version against the database, so a stale object fails
			// before the delete. The flush makes the DELETE run inside this call.
			getSession().lock(object, LockMode.READ);
			getSession().delete(object);
			getSession().flush();
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public void deleteSimple(Object object) throws HibernateException {
		try {
			getSession().delete(object);
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public Serializable save(Object object) throws HibernateException {
		try {
			// s is the identifier Hibernate assigned, and the flush runs the INSERT now, so
			// constraint errors appear in this call rather than at commit.
			Serializable s = getSession().save(object);
			getSession().flush();
			return s;
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public Serializable saveSimple(Object object) throws HibernateException {
		try {
			return getSession().save(object);
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public void flush() throws HibernateException{
		try {
			getSession().flush();
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public void saveOrUpdate(Object object) throws HibernateException {
		try {
			getSession().saveOrUpdate(object);
			getSession().flush();
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public void saveOrUpdateSimple(Object object) throws HibernateException {
		try {
			getSession().saveOrUpdate(object);
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}


	public void update(Object object) throws HibernateException {
		try {
			getSession().update(object);
			getSession().flush();
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public void updateSimple(Object object) throws HibernateException {
		try {
			getSession().update(object);
		} catch(HibernateRuntimeException e) {
			if(e.getCause() instanceof StaleObjectStateException) {
				getSession().clear();
				throw (StaleObjectStateException)e.getCause();
			} else {
				throw (HibernateException)e.getCause();
			}
		}
	}

	public String getKeyName(Class persistentClass) {
		String keyName = null;
		try {
			ClassMetadata meta = getSessionFactory().getClassMetadata(persistentClass);
			// keyName stays null when the class is not mapped or the metadata lookup throws; the
			// exception is logged as a warning.
			if(meta != null) {
				keyName = meta.getIdentifierPropertyName();
			}
		} catch(HibernateException e) {
			logger.warn(e.toString() + "/cause=" + e.getCause());
		}
		return keyName;
	}

	public List find(String query, Object value, Type type) throws HibernateException {
		try {
			// The cast reaches the classic find methods on SessionImpl, which the Session type
			// used here does not declare; any other Session implementation fails with
			// ClassCastException.
			return ((SessionImpl)getSession()).find(query, value, type);
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	public List find(String query, Object[] values, Type[] types) throws HibernateException {
		try {
			return ((SessionImpl)getSession()).find(query, values, types);
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	public List find(String query) throws HibernateException {
		try {
			return ((SessionImpl)getSession()).find(query);
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	public void clear() {
		getSession().clear();
	}

	public void refresh(Object object) throws HibernateException {
		try {
			getSession().refresh(object);
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	/*
	 * requiredTxの開始
	 */
	public boolean beginRequiredTx() throws SystemException, NotSupportedException {
		boolean began = false;
		RequiredInterceptor req = (RequiredInterceptor)SingletonS2ContainerFactory.getContainer().getComponent("j2ee.requiredTx");
		// A transaction is begun only when none is active, and the return value says whether this
		// call began it, so nested callers get false and only the outermost caller commits through
		// endRequiredTx(true).
		if(!req.hasTransaction()) {
			req.begin();
			began = true;
		}
		return began;
	}

	/*
	 * requiredTxの終了(コミット)
	 */
	public void endRequiredTx(boolean began) throws Exception{
		RequiredInterceptor req = (RequiredInterceptor)SingletonS2ContainerFactory.getContainer().getComponent("j2ee.requiredTx");
		try {
			// Commits only a transaction this caller began, and only if it is still active; with
			// began false nothing happens and the transaction is left to its owner.
			if(began) {
				if(req.hasTransaction()) {
					req.commit();
				}
			}
		} catch (Exception e) {
			// A failed commit is passed to the interceptor through complete, then rethrown.
			if(began) {
				req.complete(e);
			}
			throw e;
		}
	}

	public int getNextVal(String seqName)
	throws MappingException, HibernateException, SQLException{
		// The SQL comes from the dialect named in the system properties. The connection belongs to
		// the session and is not closed here; only the statement is closed, in finally.
		String nextValStr = Dialect.getDialect().getSequenceNextValString(seqName);
		Connection con = getSession().connection();
		Statement stmt = con.createStatement();
		try {
			logger.debug(nextValStr);
			ResultSet res = stmt.executeQuery(nextValStr);
			// The next value is the first column of the first row returned.
			res.next();
			int i = res.getInt(1);
			logger.debug("nextVal:"+ i);
			return i;
		} finally {
			stmt.close();
		}
	}

	public Query createQuery(String queryString) throws HibernateException {
		try {
			return getSession().createQuery(queryString);
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	public void evict(Object object) throws HibernateException {
		try {
			getSession().evict(object);
		} catch(HibernateRuntimeException e) {
			throw (HibernateException)e.getCause();
		}
	}

	public ClassMetadata getClassMetadata(Class clazz) throws HibernateException {
		return this.getSessionFactory().getClassMetadata(clazz);
	}
}
