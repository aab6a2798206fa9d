/*
 * Client-side paper master bean for GWT-RPC and GXT bean models, with a number, a name and a row
 * version. label delegates to GxtUtil.prop2Label with this class's labels table.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 用紙マスタ
 */
@SuppressWarnings("serial")
public class Tpaper implements IsSerializable, BeanModelTag, LabelModel {
	
	/**
	 * Empty property-to-label table, handed to prop2Label unchanged.
	 */
	private static final String[][] labels = new String[][] {
	};
	
	private String paperno;
	
	private String papername;
	
	private Date updTime;
	
	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public String getPaperno() {
		return paperno;
	}

	public void setPaperno(String paperno) {
		this.paperno = paperno;
	}

	public String getPapername() {
		return papername;
	}

	public void setPapername(String papername) {
		this.papername = papername;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}
}
