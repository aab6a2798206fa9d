/*
 * Tprogress entity with number and name; its thistories and thupdates sets match the Tprogress
 * that Thistory and Thupdate take even in their minimal constructors.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Tprogress extends BaseTprogress {

	public Tprogress () {}
	
	/** full constructor */
	public Tprogress (
		String progno
		, java.lang.String progname
		, java.util.Date updTime
		, Set thistories
		, Set thupdates
	) {
		super (
			progno
			, progname
			, updTime
			, thistories
			, thupdates
		);
	}

	/** minimal constructor */
	public Tprogress (
		String progno
		, java.lang.String progname
		, java.util.Date updTime
	) {
		super (
			progno
			, progname
			, updTime
		);
	}

}
