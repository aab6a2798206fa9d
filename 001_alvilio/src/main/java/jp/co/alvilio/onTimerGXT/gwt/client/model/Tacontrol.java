/*
 * Serializable record that is sent over GWT RPC and wrapped by GXT as a BeanModel. It holds an int
 * number, linked Tfunction and Tgroup records, an authority string and an update time, through
 * plain getters and setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * Record for Tacontrol
 */
public class Tacontrol implements IsSerializable, BeanModelTag, LabelModel {
	/**
	 * Empty, so label returns null for every property until rows of property name and label are
	 * added.
	 */
	private static final String[][] labels = {
	};
	/**
	 * Primitive, so an unset value reads as 0.
	 */
	private int acno;
	private Tfunction tfunction;
	private Tgroup tgroup;
	private String authority;
	private Date updTime;

	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public int getAcno() {
		return acno;
	}

	public void setAcno(int acno) {
		this.acno = acno;
	}

	public Tfunction getTfunction() {
		return tfunction;
	}

	public void setTfunction(Tfunction tfunction) {
		this.tfunction = tfunction;
	}

	public Tgroup getTgroup() {
		return tgroup;
	}

	public void setTgroup(Tgroup tgroup) {
		this.tgroup = tgroup;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
