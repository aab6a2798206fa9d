/*
 * Holds one record of plateno, platename and updTime as a plain bean that GWT RPC can carry and
 * GXT can wrap through its getters and setters; Torder points to an instance of it through its
 * tplate field.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 製版マスタ
 */
@SuppressWarnings("serial")
public class Tplate implements IsSerializable, BeanModelTag, LabelModel {

	private static final String[][] labels = new String[][] { };
	
	private String plateno;
	
	private String platename;
	
	private Date updTime;
	
	/**
	 * Hands the empty labels table to GxtUtil.prop2Label and returns what it gives.
	 */
	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}
	
	public String getPlateno() {
		return plateno;
	}

	public void setPlateno(String plateno) {
		this.plateno = plateno;
	}

	public String getPlatename() {
		return platename;
	}

	public void setPlatename(String platename) {
		this.platename = platename;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}
	
}
