/*
 * Pairs a Tfunction with a Tgroup under an authority string, keyed by an int acno and stamped with
 * an update time. It is a serializable bean whose fields are set by one all-field constructor or
 * by the setters.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.io.Serializable;
import java.util.Date;

public class BaseTacontrol    implements Serializable {


     private int acno;
     private Tfunction tfunction;
     private Tgroup tgroup;

     private String authority;
     private Date updTime;

    /**
     * Leaves acno at 0 and every reference field null until setters run.
     */
    public BaseTacontrol() {
    }

	
    /**
     * Keeps the given Date object itself, so later changes to that Date show through getUpdTime.
     */
    public BaseTacontrol(int acno, Tfunction tfunction, Tgroup tgroup, String authority, Date updTime) {
        this.acno = acno;
        this.tfunction = tfunction;
        this.tgroup = tgroup;

        this.authority = authority;
        this.updTime = updTime;
     }
    
    public int getAcno() {
        return this.acno;
    }
    
    public void setAcno(int acno) {
        this.acno = acno;
    }
    

    public Tfunction getTfunction() {
        return this.tfunction;
    }
    
    public void setTfunction(Tfunction tfunction) {
        this.tfunction = tfunction;
    }
    

    public Tgroup getTgroup() {
        return this.tgroup;
    }
    
    public void setTgroup(Tgroup tgroup) {
        this.tgroup = tgroup;
    }
    


    public String getAuthority() {
        return this.authority;
    }
    
    public void setAuthority(String authority) {
        this.authority = authority;
    }
    

    public Date getUpdTime() {
        return this.updTime;
    }
    
    public void setUpdTime(Date updTime) {
        this.updTime = updTime;
    }
}
