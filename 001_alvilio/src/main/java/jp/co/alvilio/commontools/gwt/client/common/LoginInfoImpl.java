/*
 * Holds the signed-in user's request data, a role set and a free key-value map behind plain
 * accessors. isUserInRole answers false while roles is unset, and init is a flag only changed
 * through setInit.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link LoginInfo}の実装です. セッションごとに1つ作られ、RPCでクライアントにも渡ります.
 */
public class LoginInfoImpl implements LoginInfo {
	private String remoteUser;
	private String remoteAddr;
	private String remoteHost;
	private Set roles;
	/**
	 * getMap returns this live map, so changes made through it show up in get and put.
	 */
	private Map map = new HashMap();
	private boolean init;

	public String getRemoteUser() {
		return remoteUser;
	}

	public void setRemoteUser(String remoteUser) {
		this.remoteUser = remoteUser;
	}

	public boolean isUserInRole(String role) {
		return roles != null && roles.contains(role);
	}

	public Object get(Object key) {
		return map.get(key);
	}

	public Map getMap() {
		return map;
	}

	public void put(Object key, Object value) {
		map.put(key, value);
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public Set getRoles() {
		return roles;
	}

	public void setRoles(Set roles) {
		this.roles = roles;
	}

	public String getRemoteAddr() {
		return remoteAddr;
	}

	public void setRemoteAddr(String remoteAddr) {
		this.remoteAddr = remoteAddr;
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}
}
