/*
 * Entity tying a Temployee, a Torder and a Tprogress to an update number, kind and date; both
 * constructors forward to BaseThupdate and add nothing.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

public class Thupdate extends BaseThupdate {

	public Thupdate () {}
	
	/** full constructor */
	public Thupdate (
		int hupdateno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Torder torder
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tprogress tprogress
		, java.lang.String updatekind
		, java.util.Date updatedate
		, java.util.Date updTime
	) {
		// updatedate and updTime are both Date, so swapping them would compile yet put each value
		// in the other's place.
		super (
			hupdateno
			, temployee
			, torder
			, tprogress
			, updatekind
			, updatedate
			, updTime
		);
	}

	/** minimal constructor */
	public Thupdate (
		int hupdateno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Torder torder
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tprogress tprogress
		, java.util.Date updTime
	) {
		// Differs from the full form only by omitting updatekind and updatedate.
		super (
			hupdateno
			, temployee
			, torder
			, tprogress
			, updTime
		);
	}

}
