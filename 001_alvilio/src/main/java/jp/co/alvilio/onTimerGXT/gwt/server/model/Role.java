/*
 * Adds only constructors to BaseRole; each passes its arguments unchanged to the matching BaseRole
 * constructor.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Date;

/**
 * Role entity.
 */
public class Role extends BaseRole  {

	// Constructors

	/** default constructor */
	public Role() {
	}

	/** minimal constructor */
	public Role( int rolePk, Temployee temployee, String logonname
			, Date updTime ) {
		super( rolePk, temployee, logonname, updTime );
	}

	/** full constructor */
	public Role( int rolePk, Temployee temployee, String logonname, String role
			, Date updTime, String updUser ) {
		// The full form adds role and updUser to the minimal one's arguments.
		super( rolePk, temployee, logonname, role, updTime, updUser );
	}

}
