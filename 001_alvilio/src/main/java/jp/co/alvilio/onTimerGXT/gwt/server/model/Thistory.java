/*
 * Entity linking one Torder to one Tprogress, and optionally to a Toutside, with four dates, two
 * Integer flags and a status string. Its tsupdates set matches the Thistory that Tsupdate's full
 * constructor takes. Both constructors only forward to BaseThistory.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Thistory extends BaseThistory {

	public Thistory () {}
	
	/** full constructor */
	public Thistory (
		int seqno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Torder torder
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Toutside toutside
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tprogress tprogress
		, java.util.Date ystartdate
		, java.util.Date yenddate
		, java.util.Date jstartdate
		, java.lang.Integer jstartflg
		, java.util.Date jenddate
		, java.lang.Integer jendflg
		, java.lang.String jstatus
		, java.util.Date updTime
		, Set tsupdates
	) {
		// Five arguments are Dates, so reordering them here would still compile but store values
		// under the wrong names; keep this order matching BaseThistory.
		super (
			seqno
			, torder
			, toutside
			, tprogress
			, ystartdate
			, yenddate
			, jstartdate
			, jstartflg
			, jenddate
			, jendflg
			, jstatus
			, updTime
			, tsupdates
		);
	}

	/** minimal constructor */
	public Thistory (
		int seqno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Torder torder
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tprogress tprogress
		, java.util.Date updTime
	) {
		// Leaves out toutside, every date except updTime, both flags, jstatus and tsupdates.
		super (
			seqno
			, torder
			, tprogress
			, updTime
		);
	}

}
