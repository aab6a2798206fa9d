/*
 * Carries one customer record: a custno key, custname, tantouname, telephone, zipno, address,
 * outputflg, outputkbn and an update time, plus raw Sets of torders and toupdates. Callers build
 * it either with the key fields only or with every field, then read and change it through getter
 * and setter pairs. Nothing validates or formats the values.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BaseTcustomer  implements Serializable {


     private String custno;
     private String custname;
     private String tantouname;
     private String telephone;
     private String zipno;
     private String address;
 
     private String outputflg;
     private String outputkbn;
     private Date updTime;
     /**
      * Both sets start empty, with initial capacity 0, so code that iterates them after the short
      * or no-argument constructor needs no null check.
      */
     private Set torders = new HashSet(0);
     private Set toupdates = new HashSet(0);

    public BaseTcustomer() {
    }

	
    /**
     * Sets only custno, custname and updTime; tantouname, telephone, zipno, address, outputflg and
     * outputkbn stay null.
     */
    public BaseTcustomer(String custno, String custname, Date updTime) {
        this.custno = custno;
        this.custname = custname;

        this.updTime = updTime;
     }
    /**
     * Assigns the given sets directly, replacing the empty defaults; passing null here leaves that
     * collection null.
     */
    public BaseTcustomer(String custno, String custname, String tantouname, String telephone, String zipno, String address,  String outputflg, String outputkbn, Date updTime, Set torders, Set toupdates) {
       this.custno = custno;
       this.custname = custname;
       this.tantouname = tantouname;
       this.telephone = telephone;
       this.zipno = zipno;
       this.address = address;
   
       this.outputflg = outputflg;
       this.outputkbn = outputkbn;
       this.updTime = updTime;
       this.torders = torders;
       this.toupdates = toupdates;
    }
   
    public String getCustno() {
        return this.custno;
    }
    
    public void setCustno(String custno) {
        this.custno = custno;
    }
    

    public String getCustname() {
        return this.custname;
    }
    
    public void setCustname(String custname) {
        this.custname = custname;
    }
    

    public String getTantouname() {
        return this.tantouname;
    }
    
    public void setTantouname(String tantouname) {
        this.tantouname = tantouname;
    }
    

    public String getTelephone() {
        return this.telephone;
    }
    
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    

    public String getZipno() {
        return this.zipno;
    }
    
    public void setZipno(String zipno) {
        this.zipno = zipno;
    }
    

    public String getAddress() {
        return this.address;
    }
    
    public void setAddress(String address) {
        this.address = address;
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
    
    /**
     * The set returned is the field itself, not a copy, so changes to it are seen by this object.
     */
    public Set getTorders() {
        return this.torders;
    }
    
    public void setTorders(Set torders) {
        this.torders = torders;
    }
    
    public Set getToupdates() {
        return this.toupdates;
    }
    
    public void setToupdates(Set toupdates) {
        this.toupdates = toupdates;
    }




}
