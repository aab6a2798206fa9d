/*
 * Holds one record as a plain bean that GWT RPC can carry between server and client
 * (IsSerializable) and that GXT can wrap for grids and forms through its getters and setters
 * (BeanModelTag). It links to other model beans by reference (Temployee, Tlogon, Tpaper,
 * Tcustomer, Tsize, Tbind, Tplate) and also keeps text fields of its own, such as sizename,
 * bindname and paper. Each getter returns its field and each setter overwrites it, so nothing here
 * keeps those text copies in step with the linked beans. Display labels come from label, which
 * hands the static labels table to GxtUtil.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 受注
 */
@SuppressWarnings("serial")
public class Torder implements IsSerializable, BeanModelTag, LabelModel {
	
	/**
	 * Table passed to GxtUtil.prop2Label on every label call; it has no rows, so whatever label
	 * comes back cannot come from an entry of this class.
	 */
	private static final String[][] labels = new String[][] {
	};
	
	/**
	 * Primitive int, so it reads 0 on a new instance and can never be null, unlike the Integer
	 * fields below; Tsupdate's orderno is an Integer, so moving a value from there to here needs a
	 * null check first.
	 */
	private int orderno;
	
	/**
	 * Reference fields hold whole related beans, so GWT RPC serializes each non-null one along
	 * with this record; a null leaves that relation empty.
	 */
	private Temployee temployee;
	
	private Tlogon tlogon;
	
	private Tpaper tpaper;

	private Tcustomer tcustomer;
	
	private Tsize tsize;
	
	private Tbind tbind;
	
	private Tplate tplate;
	
	private String iorderno;
	
	private String corderno;
	
	private String ordername;
	
	private Date orderdate;
	
	private Date deliverydate;
	
	private String dlvcheck;
	
	private Date delivereddate;
	
	/**
	 * Integer rather than int, so null stays distinct from 0; unboxing a null from here into an
	 * int throws NullPointerException.
	 */
	private Integer deliveredflg;
	
	private String jobkbn;
	
	/**
	 * Plain text kept beside the tsize reference; setTsize never touches it, so the two differ
	 * unless the caller sets both.
	 */
	private String sizename;
	
	/**
	 * A String, not a number, so any arithmetic on it needs a parse that fails on non-numeric or
	 * null text.
	 */
	private String copies;
	
	/**
	 * Kept apart from tbind in the same way as sizename is from tsize; setTbind leaves it
	 * unchanged.
	 */
	private String bindname;
	
	/**
	 * Independent of the tpaper reference; setting one does not change the other.
	 */
	private String paper;
	
	private String color;
	
	private String pcheck;
	
	/**
	 * Nullable like the other Integer amounts; no range or sign rule is kept by this class.
	 */
	private Integer orderamount;
	
	private Integer chargeamount;
	
	private String ordermemo;
	
	private String chargememo;
	
	private Integer seqno;
	
	/**
	 * Separate from updTime below; each has its own getter and setter and neither is ever written
	 * from the other.
	 */
	private Date updatetime;
	
	private String outputflg;
	
	private String outputkbn;
	
	private Integer pagecnt;
	
	private String hpaperno;
	
	private String hcolor;
	
	/**
	 * The updTime field shared in name with every other bean here; in this class it sits beside
	 * updatetime and the two hold unrelated values unless set alike.
	 */
	private Date updTime;
	
/**
 * Passes the property name and this class's labels table to GxtUtil.prop2Label and returns its
 * result unchanged, so labels for this bean change only through the labels table or that helper.
 */
public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}
	
	public int getOrderno() {
		return orderno;
	}

	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}

	public Temployee getTemployee() {
		return temployee;
	}

	public void setTemployee(Temployee temployee) {
		this.temployee = temployee;
	}

	public Tlogon getTlogon() {
		return tlogon;
	}

	public void setTlogon(Tlogon tlogon) {
		this.tlogon = tlogon;
	}

	public Tpaper getTpaper() {
		return tpaper;
	}

	public void setTpaper(Tpaper tpaper) {
		this.tpaper = tpaper;
	}

	public Tcustomer getTcustomer() {
		return tcustomer;
	}

	public void setTcustomer(Tcustomer tcustomer) {
		this.tcustomer = tcustomer;
	}

	public Tsize getTsize() {
		return tsize;
	}

	/**
	 * Replaces only the reference; sizename keeps its old value.
	 */
	public void setTsize(Tsize tsize) {
		this.tsize = tsize;
	}

	public Tbind getTbind() {
		return tbind;
	}

	public void setTbind(Tbind tbind) {
		this.tbind = tbind;
	}

	public Tplate getTplate() {
		return tplate;
	}

	public void setTplate(Tplate tplate) {
		this.tplate = tplate;
	}

	public String getIorderno() {
		return iorderno;
	}

	public void setIorderno(String iorderno) {
		this.iorderno = iorderno;
	}

	public String getCorderno() {
		return corderno;
	}

	public void setCorderno(String corderno) {
		this.corderno = corderno;
	}

	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	public Date getOrderdate() {
		return orderdate;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that Date also
	 * change this record; every Date setter in this class works the same way.
	 */
	public void setOrderdate(Date orderdate) {
		this.orderdate = orderdate;
	}

	public Date getDeliverydate() {
		return deliverydate;
	}

	public void setDeliverydate(Date deliverydate) {
		this.deliverydate = deliverydate;
	}

	public String getDlvcheck() {
		return dlvcheck;
	}

	public void setDlvcheck(String dlvcheck) {
		this.dlvcheck = dlvcheck;
	}

	public Date getDelivereddate() {
		return delivereddate;
	}

	public void setDelivereddate(Date delivereddate) {
		this.delivereddate = delivereddate;
	}

	public Integer getDeliveredflg() {
		return deliveredflg;
	}

	public void setDeliveredflg(Integer deliveredflg) {
		this.deliveredflg = deliveredflg;
	}

	public String getJobkbn() {
		return jobkbn;
	}

	public void setJobkbn(String jobkbn) {
		this.jobkbn = jobkbn;
	}

	public String getSizename() {
		return sizename;
	}

	public void setSizename(String sizename) {
		this.sizename = sizename;
	}

	public String getCopies() {
		return copies;
	}

	public void setCopies(String copies) {
		this.copies = copies;
	}

	public String getBindname() {
		return bindname;
	}

	public void setBindname(String bindname) {
		this.bindname = bindname;
	}

	public String getPaper() {
		return paper;
	}

	public void setPaper(String paper) {
		this.paper = paper;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getPcheck() {
		return pcheck;
	}

	public void setPcheck(String pcheck) {
		this.pcheck = pcheck;
	}

	public Integer getOrderamount() {
		return orderamount;
	}

	/**
	 * Accepts null, which getOrderamount then returns as is; no check on the value is made here.
	 */
	public void setOrderamount(Integer orderamount) {
		this.orderamount = orderamount;
	}

	public Integer getChargeamount() {
		return chargeamount;
	}

	public void setChargeamount(Integer chargeamount) {
		this.chargeamount = chargeamount;
	}

	public String getOrdermemo() {
		return ordermemo;
	}

	public void setOrdermemo(String ordermemo) {
		this.ordermemo = ordermemo;
	}

	public String getChargememo() {
		return chargememo;
	}

	public void setChargememo(String chargememo) {
		this.chargememo = chargememo;
	}

	public Integer getSeqno() {
		return seqno;
	}

	public void setSeqno(Integer seqno) {
		this.seqno = seqno;
	}

	public Date getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}

	public String getOutputflg() {
		return outputflg;
	}

	public void setOutputflg(String outputflg) {
		this.outputflg = outputflg;
	}

	public String getOutputkbn() {
		return outputkbn;
	}

	public void setOutputkbn(String outputkbn) {
		this.outputkbn = outputkbn;
	}

	public Integer getPagecnt() {
		return pagecnt;
	}

	public void setPagecnt(Integer pagecnt) {
		this.pagecnt = pagecnt;
	}

	public String getHpaperno() {
		return hpaperno;
	}

	public void setHpaperno(String hpaperno) {
		this.hpaperno = hpaperno;
	}

	public String getHcolor() {
		return hcolor;
	}

	public void setHcolor(String hcolor) {
		this.hcolor = hcolor;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}

}
