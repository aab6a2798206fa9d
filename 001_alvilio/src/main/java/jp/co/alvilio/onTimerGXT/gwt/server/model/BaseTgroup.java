/*
 * Holds a group's groupno key, groupname and update time, plus raw Sets of tacontrols and
 * temployees tied to the group. Values are stored and returned through getters and setters without
 * checks.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BaseTgroup   implements Serializable {


     private String groupno;
     private String groupname;

     private Date updTime;
     /**
      * Both sets start as empty HashSets with initial capacity 0, so a group built by the first
      * two constructors has non-null collections.
      */
     private Set tacontrols = new HashSet(0);
     private Set temployees = new HashSet(0);

    public BaseTgroup() {
    }

	
    public BaseTgroup(String groupno, String groupname, Date updTime) {
        this.groupno = groupno;
        this.groupname = groupname;

        this.updTime = updTime;
     }
    /**
     * Adopts the two given sets directly; a null argument leaves the matching collection null.
     */
    public BaseTgroup(String groupno, String groupname, Date updTime, Set tacontrols, Set temployees) {
       this.groupno = groupno;
       this.groupname = groupname;
  
       this.updTime = updTime;
       this.tacontrols = tacontrols;
       this.temployees = temployees;
    }
   
    public String getGroupno() {
        return this.groupno;
    }
    
    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }
    public String getGroupname() {
        return this.groupname;
    }
    
    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
   
    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
    public Set getTacontrols() {
        return this.tacontrols;
    }
    
    public void setTacontrols(Set tacontrols) {
        this.tacontrols = tacontrols;
    }
    /**
     * Returns the live set, so changes to it change this group.
     */
    public Set getTemployees() {
        return this.temployees;
    }
    
    public void setTemployees(Set temployees) {
        this.temployees = temployees;
    }




}
