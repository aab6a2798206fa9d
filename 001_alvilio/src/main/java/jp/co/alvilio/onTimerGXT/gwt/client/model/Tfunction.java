/*
 * Client-side function master bean for GWT-RPC and GXT bean models, with a number, a name and a
 * row version. label delegates to GxtUtil.prop2Label with this class's labels table.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 機能マスタ
 */
@SuppressWarnings("serial")
public class Tfunction implements IsSerializable, BeanModelTag, LabelModel {
	
	/**
	 * Empty property-to-label table, handed to prop2Label unchanged.
	 */
	private static final String[][] labels = new String[][] {
	};
	
	private String funcno;
	
	private String funcname;
	
	private Date updTime;
	
	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public String getFuncno() {
		return funcno;
	}

	public void setFuncno(String funcno) {
		this.funcno = funcno;
	}

	public String getFuncname() {
		return funcname;
	}

	public void setFuncname(String funcname) {
		this.funcname = funcname;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}
}
