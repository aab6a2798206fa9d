/*
 * Size entity with number, name and update time; its torders set matches the Tsize that Torder's
 * full constructor takes. Constructors forward to BaseTsize.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Tsize extends BaseTsize {

	public Tsize () {}
	
	/** full constructor */
	public Tsize (
		String sizeno
		, java.lang.String sizename
		, java.util.Date updTime
		, Set torders
	) {
		super (
			sizeno
			, sizename
			, updTime
			, torders
		);
	}

	/** minimal constructor */
	public Tsize (
		String sizeno
		, java.lang.String sizename
		, java.util.Date updTime
	) {
		super (
			sizeno
			, sizename
			, updTime
		);
	}

}
