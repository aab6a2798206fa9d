/*
 * Serializable record that is sent over GWT RPC and wrapped by GXT as a BeanModel. It holds two
 * strings and an update time behind plain getters and setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * Record for Tbind
 */
public class Tbind implements IsSerializable, BeanModelTag, LabelModel {
	/**
	 * Empty, so label returns null for every property until rows of property name and label are
	 * added.
	 */
	private static final String[][] labels = {
	};
	private String bindno;
	private String bindname;
	private Date updTime;

	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public String getBindno() {
		return bindno;
	}

	public void setBindno(String bindno) {
		this.bindno = bindno;
	}

	public String getBindname() {
		return bindname;
	}

	public void setBindname(String bindname) {
		this.bindname = bindname;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
