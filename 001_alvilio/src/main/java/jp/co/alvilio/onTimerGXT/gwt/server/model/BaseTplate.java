/*
 * Holds one record keyed by the String plateno with a platename, an updTime Date and a raw Set
 * named torders; every method only stores or returns a field.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseTplate entity.
 */
public class BaseTplate  implements Serializable {

    // Fields    

     private String plateno;
     private String platename;
     private Date updTime;
     /**
      * Begins as an empty HashSet, so getTorders returns an empty set unless the full constructor
      * or setTorders is given null; any set passed in is stored without copying.
      */
     private Set torders = new HashSet(0);


    // Constructors

    /** default constructor */
    public BaseTplate() {
    }

	/** minimal constructor */
    public BaseTplate(String plateno, String platename, Date updTime) {
        this.plateno = plateno;
        this.platename = platename;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseTplate(String plateno, String platename, Date updTime, Set torders) {
        this.plateno = plateno;
        this.platename = platename;
        this.updTime = updTime;
        this.torders = torders;
    }

   
    // Property accessors

    public String getPlateno() {
        return this.plateno;
    }
    
    public void setPlateno(String plateno) {
        this.plateno = plateno;
    }

    public String getPlatename() {
        return this.platename;
    }
    
    public void setPlatename(String platename) {
        this.platename = platename;
    }

    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }

    public Set getTorders() {
        // Returns the stored set itself; elements come back as Object because the Set is raw.
        return this.torders;
    }
    
    public void setTorders(Set torders) {
        this.torders = torders;
    }

}
