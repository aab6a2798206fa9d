/*
 * Serializable record that is sent over GWT RPC and wrapped by GXT as a BeanModel. It holds an int
 * number, links to Temployee, Torder and Tprogress records, a kind string, a date and an update
 * time, through plain getters and setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * Record for Thupdate
 */
public class Thupdate implements IsSerializable, BeanModelTag, LabelModel {
	/**
	 * Empty, so label returns null for every property until rows of property name and label are
	 * added.
	 */
	private static final String[][] labels = {
	};
	/**
	 * Primitive, so an unset number reads as 0.
	 */
	private int hupdateno;
	private Temployee temployee;
	private Torder torder;
	private Tprogress tprogress;
	private String updatekind;
	private Date updatedate;
	private Date updTime;

	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public int getHupdateno() {
		return hupdateno;
	}

	public void setHupdateno(int hupdateno) {
		this.hupdateno = hupdateno;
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

	public Tprogress getTprogress() {
		return tprogress;
	}

	public void setTprogress(Tprogress tprogress) {
		this.tprogress = tprogress;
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
