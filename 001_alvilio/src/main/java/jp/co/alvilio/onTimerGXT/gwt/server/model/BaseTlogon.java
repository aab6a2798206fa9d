/*
 * Holds one logon row keyed by an int logonno, linking a Temployee with a computername, a
 * logondate and an update time, and keeping a raw Set of torders. Constructors or setters set the
 * fields, and the getters read them back as stored.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BaseTlogon   implements Serializable {


     private int logonno;
     private Temployee temployee;
     private String computername;
     private Date logondate;
     private Date updTime;
     /**
      * Starts as an empty HashSet of initial capacity 0, so torders is non-null after the
      * no-argument and two-argument constructors.
      */
     private Set torders = new HashSet(0);

    public BaseTlogon() {
    }

	
    /**
     * Sets only logonno and updTime; temployee, computername and logondate remain null.
     */
    public BaseTlogon(int logonno, Date updTime) {
        this.logonno = logonno;
        this.updTime = updTime;
    }
    /**
     * Assigns the given torders set directly, in place of the empty default.
     */
    public BaseTlogon(int logonno, Temployee temployee, String computername, Date logondate, Date updTime, Set torders) {
       this.logonno = logonno;
       this.temployee = temployee;
       this.computername = computername;
       this.logondate = logondate;
       this.updTime = updTime;
       this.torders = torders;
    }
   
    public int getLogonno() {
        return this.logonno;
    }
    
    public void setLogonno(int logonno) {
        this.logonno = logonno;
    }
    public Temployee getTemployee() {
        return this.temployee;
    }
    
    public void setTemployee(Temployee temployee) {
        this.temployee = temployee;
    }
    public String getComputername() {
        return this.computername;
    }
    
    public void setComputername(String computername) {
        this.computername = computername;
    }
    public Date getLogondate() {
        return this.logondate;
    }
    
    public void setLogondate(Date logondate) {
        this.logondate = logondate;
    }
    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
    public Set getTorders() {
        return this.torders;
    }
    
    public void setTorders(Set torders) {
        this.torders = torders;
    }




}
