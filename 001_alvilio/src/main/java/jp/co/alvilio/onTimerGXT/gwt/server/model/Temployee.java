/*
 * Adds only constructors to BaseTemployee, each forwarding its arguments unchanged and in order to
 * the BaseTemployee constructor of the same shape.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Date;
import java.util.Set;

/**
 * Temployee entity.
 */
public class Temployee extends BaseTemployee {

	// Constructors

	/** default constructor */
	public Temployee() {
	}

    /** minimal constructor */
    public Temployee( String empno, Tgroup tgroup, String empname, String logonname
    		, String userpassword, Date updTime ) {
        super( empno, tgroup, empname, logonname, userpassword, updTime );
    }
    
    /** full constructor */
    public Temployee( String empno, Tgroup tgroup, String empname, String logonname
    		, String userpassword, String sales, String outputflg, String outputkbn, Date updTime
    		, Set tsupdates, Set thupdates, Set torders, Set tlogons, Set roles, Set toupdates) {
    	// The six trailing parameters are raw Sets, so passing them in a different order compiles
    	// and hands each set to a different position in the superclass call.
    	super( empno, tgroup, empname, logonname, userpassword, sales, outputflg, outputkbn, updTime
    			, tsupdates, thupdates, torders, tlogons, roles, toupdates);
    }

}
