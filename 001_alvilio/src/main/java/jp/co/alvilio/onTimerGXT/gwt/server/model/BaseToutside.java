/*
 * Holds one record keyed by the String outsideno, with name, contact and address Strings, an
 * updTime Date and a raw Set named thistories. All methods only store or return fields without
 * checks, so the key is null after the no-argument constructor until set.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseToutside entity.
 */
public class BaseToutside implements Serializable {

    // Fields    

     private String outsideno;
     private String outsidename;
     private String tantouname;
     private String telephone;
     private String zipno;
     private String address;
     private Date updTime;
     /**
      * Starts as an empty HashSet, so getThistories returns an empty set, not null, after the
      * default or minimal constructor.
      */
     private Set thistories = new HashSet(0);


    // Constructors

    /** default constructor */
    public BaseToutside() {
    }

    
    /** minimal constructor */
    public BaseToutside(String outsideno, String outsidename, Date updTime) {
        // The minimal constructor leaves tantouname, telephone, zipno and address null.
        this.outsideno = outsideno;
        this.outsidename = outsidename;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseToutside(String outsideno, String outsidename, String tantouname, String telephone, String zipno, String address, Date updTime, Set thistories) {
        // tantouname, telephone, zipno and address are adjacent String parameters, so swapping two
        // compiles and stores each in the wrong field; the passed set is kept as given, and null
        // replaces the empty default.
        this.outsideno = outsideno;
        this.outsidename = outsidename;
        this.tantouname = tantouname;
        this.telephone = telephone;
        this.zipno = zipno;
        this.address = address;
        this.updTime = updTime;
        this.thistories = thistories;
    }

   
    // Property accessors

    public String getOutsideno() {
        return this.outsideno;
    }
    
    public void setOutsideno(String outsideno) {
        this.outsideno = outsideno;
    }

    public String getOutsidename() {
        return this.outsidename;
    }
    
    public void setOutsidename(String outsidename) {
        this.outsidename = outsidename;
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

    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }

    public Set getThistories() {
        // Returns the stored set itself, so changes to it act on this object.
        return this.thistories;
    }
    
    public void setThistories(Set thistories) {
        this.thistories = thistories;
    }

}
