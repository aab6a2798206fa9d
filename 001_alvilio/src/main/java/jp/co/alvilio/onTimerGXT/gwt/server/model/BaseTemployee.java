/*
 * Represents an employee record: an empno key, a linked Tgroup, empname, logonname, userpassword,
 * sales, outputflg, outputkbn and an update time. It also holds six raw Sets: tsupdates,
 * thupdates, torders, tlogons, roles and toupdates. Instances come from the no-argument
 * constructor, a six-argument constructor for the core fields, or a full constructor. Every field
 * is then read or replaced through its own getter and setter, and the class does no checking or
 * copying of any value it stores.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BaseTemployee    implements Serializable {


     private String empno;
     private Tgroup tgroup;
 
     private String empname;
     private String logonname;
 
     private String userpassword;
     private String sales;
 
     private String outputflg;
     private String outputkbn;
     private Date updTime;
     /**
      * Each of the six sets begins as an empty HashSet of initial capacity 0, so objects built
      * with the first two constructors have non-null collections.
      */
     private Set tsupdates = new HashSet(0);
     private Set thupdates = new HashSet(0);
     private Set torders = new HashSet(0);
     private Set tlogons = new HashSet(0);
     private Set roles = new HashSet(0);
     private Set toupdates = new HashSet(0);

    public BaseTemployee() {
    }

	
    /**
     * Leaves sales, outputflg and outputkbn null; the six sets keep their empty defaults.
     */
    public BaseTemployee(String empno, Tgroup tgroup, String empname, String logonname, String userpassword, Date updTime) {
        this.empno = empno;
        this.tgroup = tgroup;
        this.empname = empname;
        this.logonname = logonname;
        this.userpassword = userpassword;
        this.updTime = updTime;
    }
    /**
     * Every set argument overwrites its empty default, so a null argument makes the matching
     * getter return null.
     */
    public BaseTemployee(String empno, Tgroup tgroup, String empname, String logonname, String userpassword, String sales,  String outputflg, String outputkbn, Date updTime, Set tsupdates, Set thupdates, Set torders, Set tlogons, Set roles, Set toupdates) {
       this.empno = empno;
       this.tgroup = tgroup;
       this.empname = empname;
       this.logonname = logonname;
       this.userpassword = userpassword;
       this.sales = sales;
   
       this.outputflg = outputflg;
       this.outputkbn = outputkbn;
       this.updTime = updTime;
       this.tsupdates = tsupdates;
       this.thupdates = thupdates;
       this.torders = torders;
       this.tlogons = tlogons;
       this.roles = roles;
       this.toupdates = toupdates;
    }
   
    public String getEmpno() {
        return this.empno;
    }
    
    public void setEmpno(String empno) {
        this.empno = empno;
    }
    
    public Tgroup getTgroup() {
        return this.tgroup;
    }
    
    /**
     * Only this field changes; no collection on the given Tgroup is updated here.
     */
    public void setTgroup(Tgroup tgroup) {
        this.tgroup = tgroup;
    }
 
    public String getEmpname() {
        return this.empname;
    }
    
    public void setEmpname(String empname) {
        this.empname = empname;
    }
    
    public String getLogonname() {
        return this.logonname;
    }
    
    public void setLogonname(String logonname) {
        this.logonname = logonname;
    }
   
    public String getUserpassword() {
        return this.userpassword;
    }
    
    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }
    public String getSales() {
        return this.sales;
    }
    
    public void setSales(String sales) {
        this.sales = sales;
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
    public Set getThupdates() {
        return this.thupdates;
    }
    
    public void setThupdates(Set thupdates) {
        this.thupdates = thupdates;
    }
    public Set getTorders() {
        return this.torders;
    }
    
    public void setTorders(Set torders) {
        this.torders = torders;
    }
    public Set getTlogons() {
        return this.tlogons;
    }
    
    public void setTlogons(Set tlogons) {
        this.tlogons = tlogons;
    }
    /**
     * Returns the stored set itself, so adding to it changes this employee's roles directly.
     */
    public Set getRoles() {
        return this.roles;
    }
    
    public void setRoles(Set roles) {
        this.roles = roles;
    }
    public Set getToupdates() {
        return this.toupdates;
    }
    
    public void setToupdates(Set toupdates) {
        this.toupdates = toupdates;
    }




}
