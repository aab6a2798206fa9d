/*
 * Serializable record that is sent over GWT RPC and wrapped by GXT as a BeanModel. It holds a
 * string key, a linked Tgroup, name and logon strings, a password string, three further string
 * fields and an update time. Role, Thupdate and Tlogon point to it through their temployee fields.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * Record for Temployee
 */
public class Temployee implements IsSerializable, BeanModelTag, LabelModel {
	/**
	 * Empty, so label returns null for every property until rows of property name and label are
	 * added.
	 */
	private static final String[][] labels = {
	};
	/**
	 * The key is a String here, unlike the int keys of Role and Tlogon, so it stays null until
	 * set.
	 */
	private String empno;
	private Tgroup tgroup;
	private String empname;
	private String logonname;
	private String userpassword;
	private String sales;
	private String outputflg;
	private String outputkbn;
	private Date updTime;

	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public String getEmpno() {
		return empno;
	}

	public void setEmpno(String empno) {
		this.empno = empno;
	}

	public Tgroup getTgroup() {
		return tgroup;
	}

	public void setTgroup(Tgroup tgroup) {
		this.tgroup = tgroup;
	}

	public String getEmpname() {
		return empname;
	}

	public void setEmpname(String empname) {
		this.empname = empname;
	}

	public String getLogonname() {
		return logonname;
	}

	public void setLogonname(String logonname) {
		this.logonname = logonname;
	}

	public String getUserpassword() {
		return userpassword;
	}

	public void setUserpassword(String userpassword) {
		this.userpassword = userpassword;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getOutputflg() {
		return outputflg;
	}

	public void setOutputflg(String outputflg) {
		this.outputflg = outputflg;
	}

	public String getOutputkbn() {
		return outputkbn;
	}

	public void setOutputkbn(String outputkbn) {
		this.outputkbn = outputkbn;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
