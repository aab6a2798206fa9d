/*
 * Holds one record of seven fields, six String and one Date (updTime), as a bean GWT RPC can send
 * and GXT can wrap through its getters and setters. Its number field outsideno is a String, so it
 * can be null and is compared with equals.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 外注マスタ
 */
@SuppressWarnings("serial")
public class Toutside implements IsSerializable, BeanModelTag, LabelModel {
	
	/**
	 * Has no rows, so prop2Label receives an empty table for this class.
	 */
	private static final String[][] labels = new String[][] {
	};
	
	/**
	 * Unlike the int numbers in Torder and Toupdate, a String: null until set, and compared with
	 * equals, not ==.
	 */
	private String outsideno;
	
	private String outsidename;
	
	private String tantouname;
	
	private String telephone;
	
	private String zipno;
	
	private String address;
	
	private Date updTime;
	
	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public String getOutsideno() {
		return outsideno;
	}

	public void setOutsideno(String outsideno) {
		this.outsideno = outsideno;
	}

	public String getOutsidename() {
		return outsidename;
	}

	public void setOutsidename(String outsidename) {
		this.outsidename = outsidename;
	}

	public String getTantouname() {
		return tantouname;
	}

	public void setTantouname(String tantouname) {
		this.tantouname = tantouname;
	}

	public String getTelephone() {
		return telephone;
	}

	/**
	 * Stores the text as given; no format, length or null check is made here.
	 */
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getZipno() {
		return zipno;
	}

	public void setZipno(String zipno) {
		this.zipno = zipno;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Date getUpdTime() {
		return updTime;
	}

	/**
	 * Keeps the caller's Date object, so later changes to it show through getUpdTime.
	 */
	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
