/*
 * Builds the LoginInfo for the request's remote user from a configured user entity. The
 * container's LoginInfo gets the remote user, host and address. The user whose userNameProp equals
 * the remote user is then loaded through the DAO, and the names of that user's roles become the
 * info's roles. Only after a user is found is the info stored in the session and marked
 * initialised, so later calls return it directly.
 */
package jp.co.alvilio.commontools.gwt.server;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import jp.co.alvilio.commontools.Utils;
import jp.co.alvilio.commontools.gwt.client.common.LoginInfo;
import jp.co.alvilio.commontools.s2.hibernate.IS2DAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class LoginInfoFactoryImpl implements LoginInfoFactory {
	@SuppressWarnings("unchecked")
	private Class userClass;
	private String userNameProp;
	private String rolesNameProp;
	private String roleNameProp;
	private IS2DAO dao;
	private static Log logger = LogFactory.getLog(LoginInfoFactoryImpl.class);
	
	/**
	 * Initialises the container's LoginInfo until the signed-in user is found; afterwards it is
	 * returned as is.
	 */
	public LoginInfo getLoginInfo() {
		LoginInfo info = (LoginInfo)SingletonS2ContainerFactory.getContainer().getComponent(LoginInfo.class);
		if(!info.isInit()) {
			return initInfo(info);
		}
		return info;
	}
	private LoginInfo initInfo(LoginInfo info) {
		HttpServletRequest req = (HttpServletRequest) SingletonS2ContainerFactory.getContainer().getComponent(HttpServletRequest.class);
		// These fields are written even when no user matches; the info then stays uninitialised,
		// so the next call repeats the lookup and overwrites them.
		info.setRemoteUser(req.getRemoteUser());
		info.setRemoteHost(req.getRemoteHost());
		info.setRemoteAddr(req.getRemoteAddr());
		
		Criteria crit = dao.createCriteria(this.userClass);
		crit.add(Expression.eq(userNameProp, req.getRemoteUser()));
		Object user = null;
		try {
			// get(0) throws when no user matches the remote user; the catch below logs it, and the
			// info stays uninitialised and out of the session.
			user = crit.list().get(0);
			if(user != null) {
				// The value read with rolesNameProp must be a Set, and each role adds its
				// roleNameProp value to a HashSet, so duplicates collapse: roles named admin,
				// admin and user give {admin, user}.
				Set roles = (Set)Utils.getMulti(user, rolesNameProp);
				Set roleNames = new HashSet();
				for (Iterator it = roles.iterator(); it.hasNext();) {
					Object role = it.next();
					roleNames.add(Utils.getMulti(role, this.roleNameProp));
				}
				info.setRoles(roleNames);
				// This is the session attribute that LoginCheckerDelegate looks for.
				req.getSession().setAttribute(LoginInfo.attName, info);
				info.setInit(true);
			}
		} catch (Exception e) {
			logger.warn(e.toString() + "/cause=" + e.getCause());
		}
		return info;
	}
	public void setUserClass(Class userClass) {
		this.userClass = userClass;
	}
	public void setRolesNameProp(String rolesProp) {
		this.rolesNameProp = rolesProp;
	}
	public void setUserNameProp(String userProp) {
		this.userNameProp = userProp;
	}
	public void setDao(IS2DAO dao) {
		this.dao = dao;
	}
	public void setRoleNameProp(String roleNameProp) {
		this.roleNameProp = roleNameProp;
	}

}
