/*
 * Central order entity: the full constructor links a Temployee, Tlogon, Tpaper, Tcustomer, Tsize,
 * Tbind and Tplate, and takes the sets thupdates, thistories and toupdates, whose element classes
 * each take a Torder back. Size, bind and paper also appear as plain strings beside their linked
 * objects. Both constructors forward unchanged to BaseTorder.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Torder extends BaseTorder {

	public Torder () {}
	
	/** full constructor */
	public Torder (
		int orderno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tlogon tlogon
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tpaper tpaper
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tcustomer tcustomer
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tsize tsize
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tbind tbind
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tplate tplate
		, java.lang.String iorderno
		, java.lang.String corderno
		, java.lang.String ordername
		, java.util.Date orderdate
		, java.util.Date deliverydate
		, java.lang.String dlvcheck
		, java.util.Date delivereddate
		, java.lang.Integer deliveredflg
		, java.lang.String jobkbn
		, java.lang.String sizename
		, java.lang.String copies
		, java.lang.String bindname
		, java.lang.String paper
		, java.lang.String color
		, java.lang.String pcheck
		, java.lang.Integer orderamount
		, java.lang.Integer chargeamount
		, java.lang.String ordermemo
		, java.lang.String chargememo
		, java.lang.Integer seqno
		, java.util.Date updatetime
		, java.lang.String outputflg
		, java.lang.String outputkbn
		, java.lang.Integer pagecnt
		, java.lang.String hpaperno
		, java.lang.String hcolor
		, java.util.Date updTime
		, Set thupdates
		, Set thistories
		, Set toupdates
	) {
		// All thirty-eight arguments pass in declaration order; many share the String, Integer or
		// Date type, so swapping, say, orderdate and deliverydate, or updatetime and updTime,
		// would compile silently and misfile data. Edit both lists together.
		super (
			orderno
			, temployee
			, tlogon
			, tpaper
			, tcustomer
			, tsize
			, tbind
			, tplate
			, iorderno
			, corderno
			, ordername
			, orderdate
			, deliverydate
			, dlvcheck
			, delivereddate
			, deliveredflg
			, jobkbn
			, sizename
			, copies
			, bindname
			, paper
			, color
			, pcheck
			, orderamount
			, chargeamount
			, ordermemo
			, chargememo
			, seqno
			, updatetime
			, outputflg
			, outputkbn
			, pagecnt
			, hpaperno
			, hcolor
			, updTime
			, thupdates
			, thistories
			, toupdates
		);
	}

	/** minimal constructor */
	public Torder (
		int orderno
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee temployee
		, jp.co.alvilio.onTimerGXT.gwt.server.model.Tcustomer tcustomer
		, java.lang.String ordername
		, java.util.Date updTime
	) {
		// Requires orderno, employee, customer, order name and updTime; the other thirty-three
		// values are left out.
		super (
			orderno
			, temployee
			, tcustomer
			, ordername
			, updTime
		);
	}

}
