/*
 * Describes a bind by its bindno key, bindname and update time, and keeps a raw Set of torders
 * tied to it. All state lives in private fields reached through getters and setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BaseTbind   implements Serializable {


     private String bindno;
     private String bindname;

     private Date updTime;
     /**
      * Starts as an empty HashSet with initial capacity 0, so the no-argument and three-argument
      * constructors never leave torders null.
      */
     private Set torders = new HashSet(0);

    public BaseTbind() {
    }

	
    public BaseTbind(String bindno, String bindname, Date updTime) {
        this.bindno = bindno;
        this.bindname = bindname;

        this.updTime = updTime;
     }
    /**
     * Replaces the empty default with the caller's set, which is null if the caller passes null.
     */
    public BaseTbind(String bindno, String bindname, Date updTime, Set torders) {
       this.bindno = bindno;
       this.bindname = bindname;
  
       this.updTime = updTime;
       this.torders = torders;
    }
   
    public String getBindno() {
        return this.bindno;
    }
    
    public void setBindno(String bindno) {
        this.bindno = bindno;
    }
    

    public String getBindname() {
        return this.bindname;
    }
    
    public void setBindname(String bindname) {
        this.bindname = bindname;
    }
    

    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
    
    /**
     * Returns the stored set itself, so adding to it changes this object's torders.
     */
    public Set getTorders() {
        return this.torders;
    }
    
    public void setTorders(Set torders) {
        this.torders = torders;
    }
}
