/*
 * Pairs each bean in a list with the string value of one of its properties, in a ComboState. The
 * property is read by reflection through a getter whose name is built from the label.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.alvilio.onTimerGXT.gwt.client.common.ComboState;

public class ComboOMChange {
	public static List ComboOMChanges(String className, String label, List list) {
		List returnList = new ArrayList();
		Method m = null;
		Method[] methList = null;
		Class cls = null;

		try {
			// Every occurrence of "server" in the class name is replaced with "client", so a
			// server-side name resolves to the client model class.
			className = className.replaceAll("server", "client");
			cls = Class.forName(className);
			methList = cls.getMethods();

			// For label "orderno" the method looked for is getOrderno.
			String methodNm = "get" + label.substring(0, 1).toUpperCase() + label.substring(1);

			for (int i = 0; i < methList.length; i++) {
				m = methList[i];
				if (methodNm.equals(m.getName())) {
					break;
				}
			}

			Iterator it = list.iterator();
			while (it.hasNext()) {
				IsSerializable om = (IsSerializable)it.next();
				Object ret = m.invoke(om);
				// A null property becomes an empty string so toString below never sees null.
				if (ret == null) {
					ret = "";
				}
				returnList.add(new ComboState(om, ret.toString(), label));
			}

		} catch (Exception e) {
			// Reflection, lookup and cast failures all leave as an unchecked exception.
			throw new RuntimeException(e);
		}
		
		return returnList;
	}
}
