/*
 * Entity linking a Temployee, Torder and Tcustomer to an update number, kind and date; it also
 * carries iorderno and ordername as strings beside the Torder reference. Constructors forward to
 * BaseToupdate.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

public class Toupdate extends BaseToupdate {

	public Toupdate () {}
	
	/** full constructor */
	public Toupdate (
		int oupdateno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Torder torder
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tcustomer tcustomer
		, java.lang.String iorderno
		, java.lang.String ordername
		, java.lang.String updatekind
		, java.util.Date updatedate
		, java.util.Date updTime
	) {
		super (
			oupdateno
			, temployee
			, torder
			, tcustomer
			, iorderno
			, ordername
			, updatekind
			, updatedate
			, updTime
		);
	}

	/** minimal constructor */
	public Toupdate (
		int oupdateno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, java.util.Date updTime
	) {
		// Only number, employee and updTime are needed; torder and tcustomer are not passed.
		super (
			oupdateno
			, temployee
			, updTime
		);
	}

}
