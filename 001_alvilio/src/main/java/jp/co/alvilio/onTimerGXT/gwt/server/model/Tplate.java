/*
 * Plate entity with number, name and update time; its torders set matches the Tplate that Torder's
 * full constructor takes. Both constructors forward to BaseTplate.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Tplate extends BaseTplate {

	public Tplate () {}
	
	/** full constructor */
	public Tplate (
		String plateno
		, java.lang.String platename
		, java.util.Date updTime
		, Set torders
	) {
		super (
			plateno
			, platename
			, updTime
			, torders
		);
	}

	/** minimal constructor */
	public Tplate (
		String plateno
		, java.lang.String platename
		, java.util.Date updTime
	) {
		super (
			plateno
			, platename
			, updTime
		);
	}

}
