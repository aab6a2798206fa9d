/*
 * Entity for a logon number with its Temployee, computer name and logon date; its torders set
 * pairs with the Tlogon that Torder's full constructor takes.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Tlogon extends BaseTlogon {

	public Tlogon () {}
	
	/** full constructor */
	public Tlogon (
		int logonno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, java.lang.String computername
		, java.util.Date logondate
		, java.util.Date updTime
		, Set torders
	) {
		super (
			logonno
			, temployee
			, computername
			, logondate
			, updTime
			, torders
		);
	}

	/** minimal constructor */
	public Tlogon (
		int logonno
		, java.util.Date updTime
	) {
		// Only logonno and updTime are required; employee, computer name, date and orders are not
		// passed.
		super (
			logonno
			, updTime
		);
	}

}
