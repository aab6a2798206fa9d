/*
 * Entity for a group number, name and update time, with two sets, tacontrols and temployees; both
 * constructors forward unchanged to BaseTgroup.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Tgroup extends BaseTgroup {

	public Tgroup () {}
	
	/** full constructor */
	public Tgroup (
		String groupno
		, String groupname
		, java.util.Date updTime
		, Set tacontrols
		, Set temployees
	) {
		super (
			groupno
			, groupname
			, updTime
			, tacontrols
			, temployees
		);
	}

	/** minimal constructor */
	public Tgroup (
		String groupno
		, String groupname
		, java.util.Date updTime
	) {
		// The minimal form drops both sets and keeps the three scalar values.
		super (
			groupno
			, groupname
			, updTime
		);
	}

}
