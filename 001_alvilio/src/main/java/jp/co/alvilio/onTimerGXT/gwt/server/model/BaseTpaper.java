/*
 * Holds one record keyed by the String paperno with a papername, an updTime Date and a raw Set
 * named torders; methods only store or return fields.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseTpaper entity.
 */
public class BaseTpaper implements Serializable {

    // Fields    

     private String paperno;
     private String papername;
     private Date updTime;
     /**
      * Empty HashSet by default, so getTorders is non-null after the default or minimal
      * constructor; the full constructor and setTorders store the given set as is, null included.
      */
     private Set torders = new HashSet(0);


    // Constructors

    /** default constructor */
    public BaseTpaper() {
    }

	/** minimal constructor */
    public BaseTpaper(String paperno, String papername, Date updTime) {
        this.paperno = paperno;
        this.papername = papername;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseTpaper(String paperno, String papername, Date updTime, Set torders) {
        this.paperno = paperno;
        this.papername = papername;
        this.updTime = updTime;
        this.torders = torders;
    }

   
    // Property accessors

    public String getPaperno() {
        return this.paperno;
    }
    
    public void setPaperno(String paperno) {
        this.paperno = paperno;
    }

    public String getPapername() {
        return this.papername;
    }
    
    public void setPapername(String papername) {
        this.papername = papername;
    }

    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }

    public Set getTorders() {
        // The live set is returned, so callers adding elements change this object.
        return this.torders;
    }
    
    public void setTorders(Set torders) {
        this.torders = torders;
    }

}
