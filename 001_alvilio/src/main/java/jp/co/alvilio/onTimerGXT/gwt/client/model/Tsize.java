/*
 * Holds one record of sizeno, sizename and updTime as a bean GWT RPC can carry and GXT can wrap;
 * Torder links to it and also keeps a sizename of its own that this class never updates.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * サイズマスタ
 */
@SuppressWarnings("serial")
public class Tsize implements IsSerializable, BeanModelTag, LabelModel {
	
	private static final String[][] labels = new String[][] {
	};
		
	private String sizeno;
	
	private String sizename;
	
	private Date updTime;
	
public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}
	
	public String getSizeno() {
		return sizeno;
	}

	public void setSizeno(String sizeno) {
		this.sizeno = sizeno;
	}

	public String getSizename() {
		return sizename;
	}

	/**
	 * Changes only this object's sizename, not the copy held by Torder.
	 */
	public void setSizename(String sizename) {
		this.sizename = sizename;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
