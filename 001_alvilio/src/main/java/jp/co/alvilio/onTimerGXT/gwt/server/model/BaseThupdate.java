/*
 * Stores one update entry keyed by an int hupdateno that links a Temployee, a Torder and a
 * Tprogress, with an updatekind string, an updatedate and an update time. It is a plain
 * serializable bean with no collections. All state is set through the constructors or setters and
 * returned as stored.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;

public class BaseThupdate    implements Serializable {


     /**
      * Stays 0 when the no-argument constructor is used, until setHupdateno runs.
      */
     private int hupdateno;
     private Temployee temployee;
     private Torder torder;
     private Tprogress tprogress;
     private String updatekind;
     /**
      * Separate from updTime; each is set on its own and neither is derived from the other.
      */
     private Date updatedate;
     private Date updTime;

    public BaseThupdate() {
    }

	
    /**
     * Leaves updatekind and updatedate null; only the key, the three links and updTime are set.
     */
    public BaseThupdate(int hupdateno, Temployee temployee, Torder torder, Tprogress tprogress, Date updTime) {
        this.hupdateno = hupdateno;
        this.temployee = temployee;
        this.torder = torder;
        this.tprogress = tprogress;
        this.updTime = updTime;
    }
    public BaseThupdate(int hupdateno, Temployee temployee, Torder torder, Tprogress tprogress, String updatekind, Date updatedate, Date updTime) {
       this.hupdateno = hupdateno;
       this.temployee = temployee;
       this.torder = torder;
       this.tprogress = tprogress;
       this.updatekind = updatekind;
       this.updatedate = updatedate;
       this.updTime = updTime;
    }
   
    public int getHupdateno() {
        return this.hupdateno;
    }
    
    public void setHupdateno(int hupdateno) {
        this.hupdateno = hupdateno;
    }
    public Temployee getTemployee() {
        return this.temployee;
    }
    
    public void setTemployee(Temployee temployee) {
        this.temployee = temployee;
    }
    public Torder getTorder() {
        return this.torder;
    }
    
    public void setTorder(Torder torder) {
        this.torder = torder;
    }
    public Tprogress getTprogress() {
        return this.tprogress;
    }
    
    public void setTprogress(Tprogress tprogress) {
        this.tprogress = tprogress;
    }
    public String getUpdatekind() {
        return this.updatekind;
    }
    
    public void setUpdatekind(String updatekind) {
        this.updatekind = updatekind;
    }
    public Date getUpdatedate() {
        return this.updatedate;
    }
    
    public void setUpdatedate(Date updatedate) {
        this.updatedate = updatedate;
    }
    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }




}
