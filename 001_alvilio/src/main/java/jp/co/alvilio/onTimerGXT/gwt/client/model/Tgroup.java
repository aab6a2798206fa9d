/*
 * Client-side group master bean for GWT-RPC and GXT bean models, with a number, a name and a row
 * version. label delegates to GxtUtil.prop2Label with this class's labels table.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * グループマスタ
 */
@SuppressWarnings("serial")
public class Tgroup implements IsSerializable, BeanModelTag, LabelModel {
	
	/**
	 * Empty property-to-label table, handed to prop2Label unchanged.
	 */
	private static final String[][] labels = new String[][] {
	};
	
	private String groupno;
	
	private String groupname;
	
	private Date updTime;
	
	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public String getGroupno() {
		return groupno;
	}

	public void setGroupno(String groupno) {
		this.groupno = groupno;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}
}
