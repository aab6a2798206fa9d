/*
 * Lets a record turn a property name into its display label.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

public interface LabelModel {
	String label(String prop);
}
