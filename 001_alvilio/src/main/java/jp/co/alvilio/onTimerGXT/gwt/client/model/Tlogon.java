/*
 * Serializable record that is sent over GWT RPC and wrapped by GXT as a BeanModel. It holds an int
 * number, a linked Temployee, a computer name, a logon date and an update time, through plain
 * getters and setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * Record for Tlogon
 */
public class Tlogon implements IsSerializable, BeanModelTag, LabelModel {
	/**
	 * Empty, so label returns null for every property until rows of property name and label are
	 * added.
	 */
	private static final String[][] labels = {
	};
	/**
	 * Primitive, so an unset number reads as 0.
	 */
	private int logonno;
	private Temployee temployee;
	private String computername;
	private Date logondate;
	private Date updTime;

	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public int getLogonno() {
		return logonno;
	}

	public void setLogonno(int logonno) {
		this.logonno = logonno;
	}

	public Temployee getTemployee() {
		return temployee;
	}

	public void setTemployee(Temployee temployee) {
		this.temployee = temployee;
	}

	public String getComputername() {
		return computername;
	}

	public void setComputername(String computername) {
		this.computername = computername;
	}

	public Date getLogondate() {
		return logondate;
	}

	public void setLogondate(Date logondate) {
		this.logondate = logondate;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
