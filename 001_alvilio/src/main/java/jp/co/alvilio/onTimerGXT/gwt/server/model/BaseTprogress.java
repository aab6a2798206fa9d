/*
 * Holds one record keyed by the String progno with a progname, an updTime Date and two raw Sets,
 * thistories and thupdates; methods only store or return fields.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseTprogress entity.
 */
public class BaseTprogress  implements Serializable {

    // Fields    

     private String progno;
     private String progname;
     private Date updTime;
     /**
      * Both Sets start empty, so their getters return empty sets, not null, after the default or
      * minimal constructor.
      */
     private Set thistories = new HashSet(0);
     private Set thupdates = new HashSet(0);


    // Constructors

    /** default constructor */
    public BaseTprogress() {
    }

	/** minimal constructor */
    public BaseTprogress(String progno, String progname, Date updTime) {
        this.progno = progno;
        this.progname = progname;
        this.updTime = updTime;
    }
    
    /** full constructor */
    public BaseTprogress(String progno, String progname, Date updTime, Set thistories, Set thupdates) {
        // The full constructor takes thistories before thupdates; both are raw Sets, so swapping
        // them compiles and stores each in the other field.
        this.progno = progno;
        this.progname = progname;
        this.updTime = updTime;
        this.thistories = thistories;
        this.thupdates = thupdates;
    }

   
    // Property accessors

    public String getProgno() {
        return this.progno;
    }
    
    public void setProgno(String progno) {
        this.progno = progno;
    }

    public String getProgname() {
        return this.progname;
    }
    
    public void setProgname(String progname) {
        this.progname = progname;
    }

    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }

    public Set getThistories() {
        return this.thistories;
    }
    
    public void setThistories(Set thistories) {
        this.thistories = thistories;
    }
    
    public Set getThupdates() {
        // Returns the live set; changes to it change this object.
        return this.thupdates;
    }
    
    public void setThupdates(Set thupdates) {
        this.thupdates = thupdates;
    }

}
