/*
 * Holds one record keyed by the String sizeno with a sizename, an updTime Date and a raw Set named
 * torders; methods only assign or return fields.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseTsize entity.
 */
public class BaseTsize  implements Serializable {

    // Fields    

     private String sizeno;
     private String sizename;
     private Date updTime;
     /**
      * Empty HashSet by default, so getTorders returns an empty set after the default or minimal
      * constructor; the full constructor and setTorders keep whatever set reference they get, null
      * included.
      */
     private Set torders = new HashSet(0);


    // Constructors

    /** default constructor */
    public BaseTsize() {
    }

	/** minimal constructor */
    public BaseTsize(String sizeno, String sizename, Date updTime) {
        this.sizeno = sizeno;
        this.sizename = sizename;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseTsize(String sizeno, String sizename, Date updTime, Set torders) {
        this.sizeno = sizeno;
        this.sizename = sizename;
        this.updTime = updTime;
        this.torders = torders;
    }

   
    // Property accessors

    public String getSizeno() {
        return this.sizeno;
    }
    
    public void setSizeno(String sizeno) {
        this.sizeno = sizeno;
    }

    public String getSizename() {
        return this.sizename;
    }
    
    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }

    public Set getTorders() {
        // The stored set is returned, not a copy.
        return this.torders;
    }
    
    public void setTorders(Set torders) {
        this.torders = torders;
    }

}
