/*
 * Holds one record as a bean GWT RPC can serialize and GXT can wrap, with getters and setters that
 * only read or overwrite their fields. It points to a whole Torder and Tcustomer and also keeps
 * its own iorderno and ordername text; setTorder copies nothing in, so they match the linked
 * Torder only if the caller sets them.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 改訂マスタ
 */
@SuppressWarnings("serial")
public class Toupdate implements IsSerializable, BeanModelTag, LabelModel {
	
	private static final String[][] labels = new String[][] {
	};
	
	/**
	 * Primitive int, so it reads 0 until set and cannot carry null.
	 */
	private int oupdateno;
	
	private Temployee temployee;
	
	private Torder torder;

	private Tcustomer tcustomer;
	
	/**
	 * Separate from torder.getIorderno(); neither setter updates the other.
	 */
	private String iorderno;
	
	private String ordername;
	
	private String updatekind;
	
	private Date updatedate;
	
	private Date updTime;
	
/**
 * Delegates to GxtUtil.prop2Label with this class's empty labels table.
 */
public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}
	
	public int getOupdateno() {
		return oupdateno;
	}

	public void setOupdateno(int oupdateno) {
		this.oupdateno = oupdateno;
	}

	public Temployee getTemployee() {
		return temployee;
	}

	public void setTemployee(Temployee temployee) {
		this.temployee = temployee;
	}

	public Torder getTorder() {
		return torder;
	}

	public void setTorder(Torder torder) {
		this.torder = torder;
	}

	public Tcustomer getTcustomer() {
		return tcustomer;
	}

	public void setTcustomer(Tcustomer tcustomer) {
		this.tcustomer = tcustomer;
	}

	public String getIorderno() {
		return iorderno;
	}

	public void setIorderno(String iorderno) {
		this.iorderno = iorderno;
	}

	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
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

	/**
	 * Stores the caller's Date object, not a copy.
	 */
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
