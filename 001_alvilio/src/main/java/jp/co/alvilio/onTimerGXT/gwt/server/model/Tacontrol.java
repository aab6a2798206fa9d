/*
 * Adds two constructors to BaseTacontrol; the five-argument one hands all values unchanged to the
 * BaseTacontrol constructor with the same parameters.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Date;

/**
 * Tacontrol entity.
 */
public class Tacontrol extends BaseTacontrol{

	// Constructors

	/** default constructor */
	public Tacontrol() {
	}
	
    /** minimal constructor */
	public Tacontrol(int acno, Tfunction tfunction, Tgroup tgroup, String authority,
			Date updTime) {
		super(acno, tfunction, tgroup, authority, updTime);
	}

}
