/*
 * Entity attaching a Temployee and a Thistory to an update number, kind and date, plus an Integer
 * orderno held apart from any Torder reference. Constructors forward to BaseTsupdate.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

public class Tsupdate extends BaseTsupdate {

	public Tsupdate () {}
	
	/** full constructor */
	public Tsupdate (
		int supdateno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Thistory thistory
		, java.lang.Integer orderno
		, java.lang.String updatekind
		, java.util.Date updatedate
		, java.util.Date updTime
	) {
		super (
			supdateno
			, temployee
			, thistory
			, orderno
			, updatekind
			, updatedate
			, updTime
		);
	}

	/** minimal constructor */
	public Tsupdate (
		int supdateno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, java.util.Date updTime
	) {
		// The minimal form leaves out thistory, orderno, kind and date.
		super (
			supdateno
			, temployee
			, updTime
		);
	}

}
