/*
 * Client-side customer bean, sent over GWT-RPC and usable as a GXT bean model through
 * BeanModelTag. GwtOmConverter fills it from the server Tcustomer of the same name. label passes
 * the property name and this class's empty labels table to GxtUtil.prop2Label, so whatever label
 * comes back depends only on that method.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.model;

import com.extjs.gxt.ui.client.data.BeanModelTag;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;

import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.LabelModel;

/**
 * 顧客マスタ
 */
@SuppressWarnings("serial")
public class Tcustomer implements IsSerializable, BeanModelTag, LabelModel {
	
	/**
	 * Table of property-to-label pairs; it is empty and is passed to prop2Label as it is.
	 */
	private static final String[][] labels = new String[][] {
	};
	
	private String custno;
	
	private String custname;
	
	private String tantouname;
	
	private String telephone;
	
	private String zipno;
	
	private String address;
	
	private String outputflg;
	
	private String outputkbn;
	
	/**
	 * Row version that travels with the bean. In GwtServiceImplTest, saveOrUpdate of a copy
	 * holding an outdated value is rejected with StaleObjectStateException.
	 */
	private Date updTime;
	
	public String label(String prop) {
		return GxtUtil.prop2Label(prop, labels);
	}

	public String getCustno() {
		return custno;
	}

	public void setCustno(String custno) {
		this.custno = custno;
	}

	public String getCustname() {
		return custname;
	}

	public void setCustname(String custname) {
		this.custname = custname;
	}

	public String getTantouname() {
		return tantouname;
	}

	public void setTantouname(String tantouname) {
		this.tantouname = tantouname;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getZipno() {
		return zipno;
	}

	public void setZipno(String zipno) {
		this.zipno = zipno;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOutputflg() {
		return outputflg;
	}

	public void setOutputflg(String outputflg) {
		this.outputflg = outputflg;
	}

	public String getOutputkbn() {
		return outputkbn;
	}

	public void setOutputkbn(String outputkbn) {
		this.outputkbn = outputkbn;
	}

	public Date getUpdTime() {
		return updTime;
	}

	public void setUpdTime(Date updTime) {
		this.updTime = updTime;
	}
}
