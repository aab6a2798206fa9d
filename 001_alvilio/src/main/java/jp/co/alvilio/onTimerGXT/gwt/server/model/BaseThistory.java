/*
 * Records a row keyed by an int seqno that links a Torder, a Toutside and a Tprogress. It also
 * holds ystartdate and yenddate, jstartdate and jenddate each with an Integer flag, a jstatus
 * string, an update time and a raw Set of tsupdates. It is a serializable bean: one of two
 * constructors or the setters fill the fields, and the getters return them unchanged.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BaseThistory    implements Serializable {


     private int seqno;
     private Torder torder;
     private Toutside toutside;
     private Tprogress tprogress;
     private Date ystartdate;
     private Date yenddate;
     private Date jstartdate;
   
     /**
      * A boxed Integer rather than an int, so the flag can be null, which it is until a setter or
      * the full constructor gives it a value.
      */
     private Integer jstartflg;
     private Date jenddate;
   
     /**
      * Null by default like jstartflg; unboxing it to an int while it is null throws a
      * NullPointerException.
      */
     private Integer jendflg;
     private String jstatus;
  
     private Date updTime;
     /**
      * An empty HashSet with initial capacity 0, so tsupdates is non-null after the shorter
      * constructors.
      */
     private Set tsupdates = new HashSet(0);

    public BaseThistory() {
    }

	
    /**
     * Sets only seqno, torder, tprogress and updTime; toutside, all four dates, both flags and
     * jstatus stay null.
     */
    public BaseThistory(int seqno, Torder torder, Tprogress tprogress, Date updTime) {
        this.seqno = seqno;
        this.torder = torder;
        this.tprogress = tprogress;
        this.updTime = updTime;
    }
    /**
     * Passes the given tsupdates set through unchanged, so null here makes getTsupdates return
     * null.
     */
    public BaseThistory(int seqno, Torder torder, Toutside toutside, Tprogress tprogress, Date ystartdate, Date yenddate, Date jstartdate, Integer jstartflg, Date jenddate, Integer jendflg, String jstatus, Date updTime, Set tsupdates) {
       this.seqno = seqno;
       this.torder = torder;
       this.toutside = toutside;
       this.tprogress = tprogress;
       this.ystartdate = ystartdate;
       this.yenddate = yenddate;
       this.jstartdate = jstartdate;
     
       this.jstartflg = jstartflg;
       this.jenddate = jenddate;
     
       this.jendflg = jendflg;
       this.jstatus = jstatus;
       
       this.updTime = updTime;
       this.tsupdates = tsupdates;
    }
   
    public int getSeqno() {
        return this.seqno;
    }
    
    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }
    public Torder getTorder() {
        return this.torder;
    }
    
    public void setTorder(Torder torder) {
        this.torder = torder;
    }
    public Toutside getToutside() {
        return this.toutside;
    }
    
    public void setToutside(Toutside toutside) {
        this.toutside = toutside;
    }
    public Tprogress getTprogress() {
        return this.tprogress;
    }
    
    public void setTprogress(Tprogress tprogress) {
        this.tprogress = tprogress;
    }
    public Date getYstartdate() {
        return this.ystartdate;
    }
    
    public void setYstartdate(Date ystartdate) {
        this.ystartdate = ystartdate;
    }
    public Date getYenddate() {
        return this.yenddate;
    }
    
    public void setYenddate(Date yenddate) {
        this.yenddate = yenddate;
    }
    public Date getJstartdate() {
        return this.jstartdate;
    }
    
    public void setJstartdate(Date jstartdate) {
        this.jstartdate = jstartdate;
    }
  
    public Integer getJstartflg() {
        return this.jstartflg;
    }
    
    public void setJstartflg(Integer jstartflg) {
        this.jstartflg = jstartflg;
    }
    public Date getJenddate() {
        return this.jenddate;
    }
    
    public void setJenddate(Date jenddate) {
        this.jenddate = jenddate;
    }
  
    public Integer getJendflg() {
        return this.jendflg;
    }
    
    public void setJendflg(Integer jendflg) {
        this.jendflg = jendflg;
    }
    public String getJstatus() {
        return this.jstatus;
    }
    
    public void setJstatus(String jstatus) {
        this.jstatus = jstatus;
    }
  
    
    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
    public Set getTsupdates() {
        return this.tsupdates;
    }
    
    public void setTsupdates(Set tsupdates) {
        this.tsupdates = tsupdates;
    }




}
