/*
 * Names a function by funcno and funcname with an update time, and holds a raw Set of tacontrols
 * linked to it. It is a serializable bean made of getters and setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BaseTfunction   implements Serializable {


     private String funcno;
     private String funcname;

     private Date updTime;
     /**
      * Begins empty with initial capacity 0, so the shorter constructors never leave it null.
      */
     private Set tacontrols = new HashSet(0);

    public BaseTfunction() {
    }

	
    public BaseTfunction(String funcno, String funcname,  Date updTime) {
        this.funcno = funcno;
        this.funcname = funcname;

        this.updTime = updTime;
     }
    /**
     * Uses the given set object as is, in place of the empty default.
     */
    public BaseTfunction(String funcno, String funcname, Date updTime, Set tacontrols) {
       this.funcno = funcno;
       this.funcname = funcname;
  
       this.updTime = updTime;
       this.tacontrols = tacontrols;
    }
   
    public String getFuncno() {
        return this.funcno;
    }
    
    public void setFuncno(String funcno) {
        this.funcno = funcno;
    }
    public String getFuncname() {
        return this.funcname;
    }
    
    public void setFuncname(String funcname) {
        this.funcname = funcname;
    }
   
    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
    /**
     * Hands back the stored set, not a copy.
     */
    public Set getTacontrols() {
        return this.tacontrols;
    }
    
    public void setTacontrols(Set tacontrols) {
        this.tacontrols = tacontrols;
    }




}
