/*
 * Builds a fixed list of three sample Torder beans as report data. Each bean gets an order number,
 * a name and the current time as its order date.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.alvilio.onTimerGXT.gwt.client.model.Torder;

public class BeanFactory4iReport {
	public static List<Torder> torderList() {
		List<Torder> list = new ArrayList<Torder>();
		Torder order;
		
		order = new Torder();
		order.setOrderno(1111);
		order.setOrdername("aaa");
		// new Date() is evaluated once per bean, so the three dates can differ by the time between
		// the calls.
		order.setOrderdate(new Date());
		list.add(order);
		
		order = new Torder();
		order.setOrderno(22222);
		order.setOrdername("bbb");
		order.setOrderdate(new Date());
		list.add(order);
		
		order = new Torder();
		order.setOrderno(3333);
		order.setOrdername("ccc");
		order.setOrderdate(new Date());
		list.add(order);
		
		return list;
	}
}
