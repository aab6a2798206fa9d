/*
 * Serializable record that is sent over GWT RPC and wrapped by GXT as a BeanModel. It holds an int
 * key, a linked Temployee, a logon name, a role string, and the update time and user, all through
 * plain getters and setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * Record for Role
 */
public class Role implements IsSerializable, BeanModelTag, LabelModel {
	/**
	 * Empty, so label returns null for every property until rows of property name and label are
	 * added.
	 */
	private static final String[][] labels = {
	};
	/**
	 * Primitive, so an unset key reads as 0.
	 */
	private int rolePk;
	private Temployee temployee;
	private String logonname;
	private String role;
	private Date updTime;
	private String updUser;

	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public int getRolePk() {
		return rolePk;
	}

	public void setRolePk(int rolePk) {
		this.rolePk = rolePk;
	}

	public Temployee getTemployee() {
		return temployee;
	}

	public void setTemployee(Temployee temployee) {
		this.temployee = temployee;
	}

	public String getLogonname() {
		return logonname;
	}

	public void setLogonname(String logonname) {
		this.logonname = logonname;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

}
