/*
 * Holds one update record keyed by the int supdateno, linking a Temployee and a Thistory and
 * carrying an order number, an update kind and two Dates; methods only store or return fields.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;

/**
 * BaseTsupdate entity.
 */
public class BaseTsupdate implements Serializable {

    // Fields    

     private int supdateno;
     private Temployee temployee;
     private Thistory thistory;
     /**
      * orderno is a nullable Integer holding only a number, not a reference to an order object, so
      * nothing here checks that a matching order exists.
      */
     private Integer orderno;
     private String updatekind;
     private Date updatedate;
     private Date updTime;


    // Constructors

    /** default constructor */
    public BaseTsupdate() {
    }

    
    /** minimal constructor */
    public BaseTsupdate(int supdateno, Temployee temployee, Date updTime) {
        // Only the key, temployee and updTime are set; thistory, orderno, updatekind and
        // updatedate stay null.
        this.supdateno = supdateno;
        this.temployee = temployee;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseTsupdate(int supdateno, Temployee temployee, Thistory thistory, Integer orderno, String updatekind, Date updatedate, Date updTime) {
        // updatedate and updTime are adjacent Date parameters at the end, so swapping them
        // compiles silently.
        this.supdateno = supdateno;
        this.temployee = temployee;
        this.thistory = thistory;
        this.orderno = orderno;
        this.updatekind = updatekind;
        this.updatedate = updatedate;
        this.updTime = updTime;
    }

   
    // Property accessors

    public int getSupdateno() {
        return this.supdateno;
    }
    
    public void setSupdateno(int supdateno) {
        this.supdateno = supdateno;
    }

    public Temployee getTemployee() {
        return this.temployee;
    }
    
    public void setTemployee(Temployee temployee) {
        this.temployee = temployee;
    }

    public Thistory getThistory() {
        return this.thistory;
    }
    
    public void setThistory(Thistory thistory) {
        this.thistory = thistory;
    }
    
    public Integer getOrderno() {
        // Unboxing the result into an int throws NullPointerException when orderno was never set.
        return this.orderno;
    }
    
    public void setOrderno(Integer orderno) {
        this.orderno = orderno;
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
