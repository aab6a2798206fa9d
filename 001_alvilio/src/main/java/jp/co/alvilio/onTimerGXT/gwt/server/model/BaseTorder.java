/*
 * Holds one order record as a serializable bean: an int key, references to objects of the types
 * Temployee, Tlogon, Tpaper, Tcustomer, Tsize, Tbind and Tplate, scalar values as String, Integer
 * and Date, and three raw Sets of linked records. Every method only stores or returns a field,
 * with no checks, copies or derived values. Instances are built either through the no-argument
 * constructor plus setters or through one of the two positional constructors. No method here
 * touches any other object, so a link set here is one-way unless the caller also updates the other
 * object.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseTorder entity.
 */
public class BaseTorder implements Serializable {

    // Fields    

     private int orderno;
     /**
      * The seven object references start as null; the minimal constructor sets only temployee and
      * tcustomer, and the other five are set only by the full constructor or by their setters.
      */
     private Temployee temployee;
     private Tlogon tlogon;
     private Tpaper tpaper;
     private Tcustomer tcustomer;
     private Tsize tsize;
     private Tbind tbind;
     private Tplate tplate;
     /**
      * iorderno and corderno are free-form Strings kept apart from the int orderno; nothing here
      * relates or validates them.
      */
     private String iorderno;
     private String corderno;
     private String ordername;
     /**
      * orderdate, deliverydate and delivereddate are mutable java.util.Date objects stored by
      * reference, so a caller that changes a Date after passing it in also changes this order's
      * value.
      */
     private Date orderdate;
     private Date deliverydate;
     private String dlvcheck;
     private Date delivereddate;
     /**
      * deliveredflg, orderamount, chargeamount, seqno and pagecnt are Integer and can be null,
      * unlike orderno; unboxing a null one into an int throws NullPointerException.
      */
     private Integer deliveredflg;
     private String jobkbn;
     private String sizename;
     /**
      * copies is held as a String, not a number, so any arithmetic on it needs parsing by the
      * caller.
      */
     private String copies;
     private String bindname;
     private String paper;
     private String color;
     private String pcheck;
     private Integer orderamount;
     private Integer chargeamount;
     private String ordermemo;
     private String chargememo;
     private Integer seqno;
     /**
      * updatetime and updTime are separate fields; the minimal constructor fills only updTime and
      * leaves updatetime null.
      */
     private Date updatetime;
     private String outputflg;
     private String outputkbn;
     private Integer pagecnt;
     private String hpaperno;
     private String hcolor;
     private Date updTime;
     /**
      * The three Sets start as empty HashSets, so getters on a default- or minimally-built order
      * return an empty set rather than null; they are raw Sets, so elements come back as Object
      * and need a cast.
      */
     private Set thupdates = new HashSet(0);
     private Set thistories = new HashSet(0);
     private Set toupdates = new HashSet(0);


    // Constructors

    /** default constructor */
    public BaseTorder() {
    }

	/** minimal constructor */
    public BaseTorder(int orderno, Temployee temployee, Tcustomer tcustomer,
    		String ordername, Date updTime) {
        // Only these five fields are assigned; every other reference and Integer stays null and
        // the three Sets keep their empty initial values, so new BaseTorder(5, emp, cust, name,
        // now).getTlogon() is null while getThupdates() is an empty set.
        this.orderno = orderno;
        this.temployee = temployee;
        this.tcustomer = tcustomer;
        this.ordername = ordername;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseTorder(int orderno, Temployee temployee, Tlogon tlogon,
    		Tpaper tpaper, Tcustomer tcustomer, Tsize tsize, Tbind tbind, Tplate tplate,
    		String iorderno, String corderno, String ordername, Date orderdate,
    		Date deliverydate, String dlvcheck, Date delivereddate, Integer deliveredflg, String jobkbn,
    		String sizename, String copies, String bindname, String paper,
    		String color, String pcheck, Integer orderamount, Integer chargeamount,
    		String ordermemo, String chargememo,
    		Integer seqno, Date updatetime, String outputflg, String outputkbn, Integer pagecnt,
    		String hpaperno, String hcolor,
    		Date updTime, Set thupdates, Set thistories, Set toupdates) {
        // Arguments map one-to-one by position, and tcustomer sits after tpaper here, not after
        // temployee as in the minimal constructor; many neighbours share a type (sizename, copies,
        // bindname, paper and color are all String), so passing two of them in swapped order
        // compiles and stores each in the other's field.
        this.orderno = orderno;
        this.temployee = temployee;
        this.tlogon = tlogon;
        this.tpaper = tpaper;
        this.tcustomer = tcustomer;
        this.tsize = tsize;
        this.tbind = tbind;
        this.tplate = tplate;
        this.iorderno = iorderno;
        this.corderno = corderno;
        this.ordername = ordername;
        this.orderdate = orderdate;
        this.deliverydate = deliverydate;
        this.dlvcheck = dlvcheck;
        this.delivereddate = delivereddate;
        this.deliveredflg = deliveredflg;
        this.jobkbn = jobkbn;
        this.sizename = sizename;
        this.copies = copies;
        this.bindname = bindname;
        this.paper = paper;
        this.color = color;
        this.pcheck = pcheck;
        this.orderamount = orderamount;
        this.chargeamount = chargeamount;
        this.ordermemo = ordermemo;
        this.chargememo = chargememo;
        this.seqno = seqno;
        this.updatetime = updatetime;
        this.outputflg = outputflg;
        this.outputkbn = outputkbn;
        this.pagecnt = pagecnt;
        this.hpaperno = hpaperno;
        this.hcolor = hcolor;
        this.updTime = updTime;
        // The Sets passed in replace the empty initial sets and are stored as given, not copied; a
        // null argument makes the matching getter return null, and later changes to the caller's
        // set show up here.
        this.thupdates = thupdates;
        this.thistories = thistories;
        this.toupdates = toupdates;
    }

   
    // Property accessors

    public int getOrderno() {
        return this.orderno;
    }
    
    /**
     * orderno is a primitive int, so it cannot be null and reads as 0 on an object made with the
     * no-argument constructor until this setter or a constructor assigns it.
     */
    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public Temployee getTemployee() {
        return this.temployee;
    }
    
    public void setTemployee(Temployee temployee) {
        this.temployee = temployee;
    }

    public Tlogon getTlogon() {
        return this.tlogon;
    }
    
    public void setTlogon(Tlogon tlogon) {
        this.tlogon = tlogon;
    }

    public Tpaper getTpaper() {
        return this.tpaper;
    }
    
    public void setTpaper(Tpaper tpaper) {
        this.tpaper = tpaper;
    }

    public Tcustomer getTcustomer() {
        return this.tcustomer;
    }
    
    public void setTcustomer(Tcustomer tcustomer) {
        this.tcustomer = tcustomer;
    }

    public Tsize getTsize() {
        return this.tsize;
    }
    
    public void setTsize(Tsize tsize) {
        this.tsize = tsize;
    }

    public Tbind getTbind() {
        return this.tbind;
    }
    
    public void setTbind(Tbind tbind) {
        this.tbind = tbind;
    }

    public Tplate getTplate() {
        return this.tplate;
    }
    
    public void setTplate(Tplate tplate) {
        this.tplate = tplate;
    }

    public String getIorderno() {
        return this.iorderno;
    }
    
    public void setIorderno(String iorderno) {
        this.iorderno = iorderno;
    }

    public String getCorderno() {
        return this.corderno;
    }
    
    public void setCorderno(String corderno) {
        this.corderno = corderno;
    }

    public String getOrdername() {
        return this.ordername;
    }
    
    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public Date getOrderdate() {
        return this.orderdate;
    }
    
    public void setOrderdate(Date orderdate) {
        this.orderdate = orderdate;
    }

    public Date getDeliverydate() {
        return this.deliverydate;
    }
    
    public void setDeliverydate(Date deliverydate) {
        this.deliverydate = deliverydate;
    }

    public String getDlvcheck() {
        return this.dlvcheck;
    }
    
    public void setDlvcheck(String dlvcheck) {
        this.dlvcheck = dlvcheck;
    }

    public Date getDelivereddate() {
        return this.delivereddate;
    }
    
    public void setDelivereddate(Date delivereddate) {
        this.delivereddate = delivereddate;
    }

    public Integer getDeliveredflg() {
        return this.deliveredflg;
    }
    
    public void setDeliveredflg(Integer deliveredflg) {
        this.deliveredflg = deliveredflg;
    }

    public String getJobkbn() {
        return this.jobkbn;
    }
    
    public void setJobkbn(String jobkbn) {
        this.jobkbn = jobkbn;
    }

    public String getSizename() {
        return this.sizename;
    }
    
    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public String getCopies() {
        return this.copies;
    }
    
    public void setCopies(String copies) {
        this.copies = copies;
    }

    public String getBindname() {
        return this.bindname;
    }
    
    public void setBindname(String bindname) {
        this.bindname = bindname;
    }

    public String getPaper() {
        return this.paper;
    }
    
    public void setPaper(String paper) {
        this.paper = paper;
    }

    public String getColor() {
        return this.color;
    }
    
    public void setColor(String color) {
        this.color = color;
    }

    public String getPcheck() {
        return this.pcheck;
    }
    
    public void setPcheck(String pcheck) {
        this.pcheck = pcheck;
    }

    public Integer getOrderamount() {
        return this.orderamount;
    }
    
    public void setOrderamount(Integer orderamount) {
        this.orderamount = orderamount;
    }

    public Integer getChargeamount() {
        return this.chargeamount;
    }
    
    public void setChargeamount(Integer chargeamount) {
        this.chargeamount = chargeamount;
    }

    public String getOrdermemo() {
        return this.ordermemo;
    }
    
    public void setOrdermemo(String ordermemo) {
        this.ordermemo = ordermemo;
    }

    public String getChargememo() {
        return this.chargememo;
    }
    
    public void setChargememo(String chargememo) {
        this.chargememo = chargememo;
    }

    public Integer getSeqno() {
        return this.seqno;
    }
    
    public void setSeqno(Integer seqno) {
        this.seqno = seqno;
    }

    public Date getUpdatetime() {
        return this.updatetime;
    }
    
    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    public String getOutputflg() {
        return this.outputflg;
    }
    
    public void setOutputflg(String outputflg) {
        this.outputflg = outputflg;
    }

    public String getOutputkbn() {
        return this.outputkbn;
    }
    
    public void setOutputkbn(String outputkbn) {
        this.outputkbn = outputkbn;
    }
    
    public Integer getPagecnt() {
        return this.pagecnt;
    }
    
    public void setPagecnt(Integer pagecnt) {
        this.pagecnt = pagecnt;
    }
    
    public String getHpaperno() {
        return this.hpaperno;
    }
    
    public void setHpaperno(String hpaperno) {
        this.hpaperno = hpaperno;
    }
    
    public String getHcolor() {
        return this.hcolor;
    }
    
    public void setHcolor(String hcolor) {
        this.hcolor = hcolor;
    }
    
    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }

    public Set getThupdates() {
        // Returns the live set, not a copy, so adding to or removing from the result changes this
        // order's state directly.
        return this.thupdates;
    }
    
    public void setThupdates(Set thupdates) {
        // Replaces the whole set reference; a null argument makes later getThupdates calls return
        // null instead of an empty set.
        this.thupdates = thupdates;
    }

    public Set getThistories() {
        return this.thistories;
    }
    
    public void setThistories(Set thistories) {
        // Like the other Set setters, this stores the reference as given, with no copy.
        this.thistories = thistories;
    }

    public Set getToupdates() {
        return this.toupdates;
    }
    
    public void setToupdates(Set toupdates) {
        this.toupdates = toupdates;
    }

}
