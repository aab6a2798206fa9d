/*
 * Entity whose constructors pass a function number, name, update time and an optional tacontrols
 * set straight to BaseTfunction; it adds no state of its own.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Tfunction extends BaseTfunction {

	public Tfunction () {}
	
	/** full constructor */
	public Tfunction (
		String funcno
		, String funcname
		, java.util.Date updTime
		, Set tacontrols
	) {
		// Arguments are forwarded unchanged and in order; the minimal form below leaves out only
		// tacontrols.
		super (
			funcno
			, funcname
			, updTime
			, tacontrols
		);
	}

	/** minimal constructor */
	public Tfunction (
		String funcno
		, String funcname
		, java.util.Date updTime
	) {
		super (
			funcno
			, funcname
			, updTime
		);
	}

}
