/*
 * Adds only constructors to BaseTcustomer, forwarding every argument unchanged and in the same
 * order to BaseTcustomer.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Date;
import java.util.Set;

/**
 * Tcustomer entity.
 */
public class Tcustomer  extends BaseTcustomer  {

	// Constructors

	/** default constructor */
	public Tcustomer() {
	}

	/** minimal constructor */
    public Tcustomer(String custno, String custname,
    		Date updTime) {
    	super(custno, custname, updTime);
    	
    }
    
    /** full constructor */
    public Tcustomer(String custno, String custname, String tantouname,
    		String telephone, String zipno, String address, String outputflg, String outputkbn, Date updTime,
    		Set torders, Set toupdates) {
    	// Eleven arguments pass by position; the eight neighbouring Strings can be swapped without
    	// a compile error.
    	super(custno, custname, tantouname, telephone, zipno, address, outputflg, outputkbn, updTime,
    			torders,toupdates);
    	
    }
}
