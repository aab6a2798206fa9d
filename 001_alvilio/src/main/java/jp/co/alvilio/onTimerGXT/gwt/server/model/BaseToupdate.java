/*
 * Holds one update record as a serializable bean keyed by the int oupdateno, linking a Temployee,
 * a Torder and a Tcustomer and carrying its own iorderno and ordername plus an update kind and two
 * Dates. Methods only store or return fields.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;

/**
 * BaseToupdate entity.
 */
public class BaseToupdate implements Serializable {

    // Fields    

     private int oupdateno;
     /**
      * temployee is the only reference the minimal constructor sets; torder and tcustomer stay
      * null until the full constructor or the setters assign them.
      */
     private Temployee temployee;
     private Torder torder;
     private Tcustomer tcustomer;
     /**
      * iorderno and ordername are separate values, not read through torder, so changing the linked
      * order's fields leaves these unchanged unless they are set here too.
      */
     private String iorderno;
     private String ordername;
     private String updatekind;
     private Date updatedate;
     private Date updTime;


    // Constructors

    /** default constructor */
    public BaseToupdate() {
    }

    
    /** minimal constructor */
    public BaseToupdate(int oupdateno, Temployee temployee, Date updTime) {
        // For example, new BaseToupdate(1, emp, now) leaves torder, tcustomer, iorderno,
        // ordername, updatekind and updatedate null.
        this.oupdateno = oupdateno;
        this.temployee = temployee;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseToupdate(int oupdateno, Temployee temployee, Torder torder, Tcustomer tcustomer, 
    		String iorderno, String ordername, String updatekind, Date updatedate, Date updTime) {
        this.oupdateno = oupdateno;
        this.temployee = temployee;
        this.torder = torder;
        this.tcustomer = tcustomer;
        this.iorderno = iorderno;
        this.ordername = ordername;
        this.updatekind = updatekind;
        this.updatedate = updatedate;
        this.updTime = updTime;
    }

   
    // Property accessors

    public int getOupdateno() {
        return this.oupdateno;
    }
    
    /**
     * oupdateno is a primitive int, so it reads as 0 after the no-argument constructor until
     * assigned.
     */
    public void setOupdateno(int oupdateno) {
        this.oupdateno = oupdateno;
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
    
    public Tcustomer getTcustomer() {
        return this.tcustomer;
    }
    
    public void setTcustomer(Tcustomer tcustomer) {
        this.tcustomer = tcustomer;
    }

    public String getIorderno() {
        return this.iorderno;
    }
    
    public void setIorderno(String iorderno) {
        this.iorderno = iorderno;
    }

    public String getOrdername() {
        return this.ordername;
    }
    
    public void setOrdername(String ordername) {
        this.ordername = ordername;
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
