/*
 * Holds one role row as a serializable bean: an int rolePk, a linked Temployee, a logon name, a
 * role string, and the time and user of the last update. Each value is read and written through a
 * plain getter and setter pair, with no checks.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;

public class BaseRole    implements Serializable {


     /**
      * Stays 0 when the no-argument constructor is used, until setRolePk runs.
      */
     private int rolePk;
     private Temployee temployee;
     private String logonname;
     private String role;
     private Date updTime;
     private String updUser;

    public BaseRole() {
    }

	
    /**
     * Leaves role and updUser null, so code that reads them after this constructor must handle
     * null.
     */
    public BaseRole(int rolePk, Temployee temployee, String logonname, Date updTime) {
        this.rolePk = rolePk;
        this.temployee = temployee;
        this.logonname = logonname;
        this.updTime = updTime;
    }
    public BaseRole(int rolePk, Temployee temployee, String logonname, String role, Date updTime, String updUser) {
       this.rolePk = rolePk;
       this.temployee = temployee;
       this.logonname = logonname;
       this.role = role;
       this.updTime = updTime;
       this.updUser = updUser;
    }
   
    public int getRolePk() {
        return this.rolePk;
    }
    
    public void setRolePk(int rolePk) {
        this.rolePk = rolePk;
    }
    public Temployee getTemployee() {
        return this.temployee;
    }
    
    /**
     * Stores the reference as given, so later changes to that same Temployee object show through
     * getTemployee.
     */
    public void setTemployee(Temployee temployee) {
        this.temployee = temployee;
    }
    public String getLogonname() {
        return this.logonname;
    }
    
    public void setLogonname(String logonname) {
        this.logonname = logonname;
    }
    public String getRole() {
        return this.role;
    }
    
    public void setRole(String role) {
        this.role = role;
    }
    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
    public String getUpdUser() {
        return this.updUser;
    }
    
    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }




}
