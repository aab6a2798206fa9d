/*
 * Serializable record that is sent over GWT RPC and wrapped by GXT as a BeanModel. It holds an int
 * sequence number, links to Torder, Toutside and Tprogress records, two groups of start and end
 * dates, two Integer flags, a status string and an update time. Every field is reached only
 * through its plain getter and setter.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * Record for Thistory
 */
public class Thistory implements IsSerializable, BeanModelTag, LabelModel {
	/**
	 * Empty, so label returns null for every property until rows of property name and label are
	 * added.
	 */
	private static final String[][] labels = {
	};
	private int seqno;
	/**
	 * Each linked record is null until its setter runs, and is stored exactly as passed.
	 */
	private Torder torder;
	private Toutside toutside;
	private Tprogress tprogress;
	private Date ystartdate;
	private Date yenddate;
	private Date jstartdate;
	/**
	 * Integer rather than int, so this flag and jendflg stay null until set, whereas seqno
	 * defaults to 0.
	 */
	private Integer jstartflg;
	private Date jenddate;
	private Integer jendflg;
	private String jstatus;
	private Date updTime;

	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public int getSeqno() {
		return seqno;
	}

	public void setSeqno(int seqno) {
		this.seqno = seqno;
	}

	public Torder getTorder() {
		return torder;
	}

	public void setTorder(Torder torder) {
		this.torder = torder;
	}

	public Toutside getToutside() {
		return toutside;
	}

	public void setToutside(Toutside toutside) {
		this.toutside = toutside;
	}

	public Tprogress getTprogress() {
		return tprogress;
	}

	public void setTprogress(Tprogress tprogress) {
		this.tprogress = tprogress;
	}

	public Date getYstartdate() {
		return ystartdate;
	}

	public void setYstartdate(Date ystartdate) {
		this.ystartdate = ystartdate;
	}

	public Date getYenddate() {
		return yenddate;
	}

	public void setYenddate(Date yenddate) {
		this.yenddate = yenddate;
	}

	public Date getJstartdate() {
		return jstartdate;
	}

	public void setJstartdate(Date jstartdate) {
		this.jstartdate = jstartdate;
	}

	public Integer getJstartflg() {
		return jstartflg;
	}

	public void setJstartflg(Integer jstartflg) {
		this.jstartflg = jstartflg;
	}

	public Date getJenddate() {
		return jenddate;
	}

	public void setJenddate(Date jenddate) {
		this.jenddate = jenddate;
	}

	public Integer getJendflg() {
		return jendflg;
	}

	public void setJendflg(Integer jendflg) {
		this.jendflg = jendflg;
	}

	public String getJstatus() {
		return jstatus;
	}

	public void setJstatus(String jstatus) {
		this.jstatus = jstatus;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
