/*
 * Serializable sort key made of a property name and a direction, built by asc or desc. GWT-RPC
 * needs the public no-argument constructor, which leaves propertyName null and ascending false.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * {@link Criteria}の並び順です. サーバでHibernateのOrderに変換されます.
 */
public class Order implements IsSerializable {
	private String propertyName;
	private boolean ascending;

	public Order() {
	}

	private Order(String propertyName, boolean ascending) {
		this.propertyName = propertyName;
		this.ascending = ascending;
	}

	public static Order asc(String propertyName) {
		return new Order(propertyName, true);
	}

	public static Order desc(String propertyName) {
		return new Order(propertyName, false);
	}

	public String getPropertyName() {
		return propertyName;
	}

	public boolean isAscending() {
		return ascending;
	}
}
