/*
 * Holds one record of progno, progname and updTime as a GWT RPC-serializable bean that GXT can
 * wrap through its getters and setters, each of which only reads or overwrites one field.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 進捗マスタ
 */
@SuppressWarnings("serial")
public class Tprogress implements IsSerializable, BeanModelTag, LabelModel {
	
	private static final String[][] labels = new String[][] {
	};
	
	private String progno;
	
	private String progname;
	
	private Date updTime;
	
	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}
	
	public String getProgno() {
		return progno;
	}

	public void setProgno(String progno) {
		this.progno = progno;
	}

	public String getProgname() {
		return progname;
	}

	public void setProgname(String progname) {
		this.progname = progname;
	}

	public Date getUpdTime() {
		return updTime;
	}

	/**
	 * Stores the caller's Date itself, so later changes to it show through getUpdTime.
	 */
	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
