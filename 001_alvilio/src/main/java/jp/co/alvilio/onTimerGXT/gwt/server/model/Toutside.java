/*
 * Toutside entity with contact name, telephone, zip and address strings; its thistories set
 * matches the Toutside that Thistory's full constructor takes.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Toutside extends BaseToutside {

	public Toutside () {}
	
	/** full constructor */
	public Toutside (
		String outsideno
		, String outsidename
		, java.lang.String tantouname
		, java.lang.String telephone
		, java.lang.String zipno
		, java.lang.String address
		, java.util.Date updTime
		, Set thistories
	) {
		super (
			outsideno
			, outsidename
			, tantouname
			, telephone
			, zipno
			, address
			, updTime
			, thistories
		);
	}

	/** minimal constructor */
	public Toutside (
		String outsideno
		, String outsidename
		, java.util.Date updTime
	) {
		// Keeps number, name and updTime only; contact fields and thistories are not passed.
		super (
			outsideno
			, outsidename
			, updTime
		);
	}

}
