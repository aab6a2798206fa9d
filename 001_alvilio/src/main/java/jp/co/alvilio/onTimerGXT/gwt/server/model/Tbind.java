/*
 * Adds only constructors to BaseTbind, each forwarding its arguments unchanged to the BaseTbind
 * constructor of the same shape; the three-argument one omits the torders Set.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Date;
import java.util.Set;

/**
 * Tbind entity.
 */
public class Tbind  extends BaseTbind  {

	// Constructors

	/** default constructor */
	public Tbind() {
	}

    /** full constructor */
    public Tbind(String bindno, String bindname, Date updTime,
    		Set torders) {
    	super(bindno, bindname, updTime, torders);
    	
    }

	/** minimal constructor */
    public Tbind(String bindno, String bindname, Date updTime) {
    	super(bindno, bindname, updTime);
    	
    }
}
