/*
 * Holds one record with a Temployee and a Thistory reference, an orderno, an updatekind and two
 * dates, as a bean GWT RPC can carry and GXT can wrap through its getters and setters. Unlike
 * Toupdate, which links a whole Torder, it stores only the number as an Integer, so finding the
 * matching Torder is left to the caller.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 仕様変更
 */
@SuppressWarnings("serial")
public class Tsupdate implements IsSerializable, BeanModelTag, LabelModel {
	
	private static final String[][] labels = new String[][] {
	};
	
	private int supdateno;
	
	private Temployee temployee;
	
	private Thistory thistory;

	/**
	 * Integer, so it can be null where Torder's int orderno cannot; unboxing a null throws
	 * NullPointerException.
	 */
	private Integer orderno;
	
	private String updatekind;
	
	private Date updatedate;
	
	private Date updTime;
	
public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}
	
	public int getSupdateno() {
		return supdateno;
	}

	public void setSupdateno(int supdateno) {
		this.supdateno = supdateno;
	}

	public Temployee getTemployee() {
		return temployee;
	}

	public void setTemployee(Temployee temployee) {
		this.temployee = temployee;
	}

	public Thistory getThistory() {
		return thistory;
	}

	public void setThistory(Thistory thistory) {
		this.thistory = thistory;
	}

	public Integer getOrderno() {
		return orderno;
	}

	public void setOrderno(Integer orderno) {
		this.orderno = orderno;
	}

	public String getUpdatekind() {
		return updatekind;
	}

	public void setUpdatekind(String updatekind) {
		this.updatekind = updatekind;
	}

	public Date getUpdatedate() {
		return updatedate;
	}

	public void setUpdatedate(Date updatedate) {
		this.updatedate = updatedate;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
