/*
 * Saves or updates one list of beans and deletes another, through a GwtServiceEngine taken from
 * the Seasar container. For each bean, the server package name is derived from its client class.
 * All updates run before any delete. Only the save results are returned, in input order.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.alvilio.commontools.gwt.client.common.GwtException;
import jp.co.alvilio.commontools.gwt.server.GwtServiceEngine;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class Engine {
	/**
	 * Looked up when each Engine is constructed, so the container must already be initialized.
	 */
	private GwtServiceEngine ge = (GwtServiceEngine)SingletonS2ContainerFactory.getContainer().getComponent("defaultGwtEngine");
	
	public List<IsSerializable> commitMulti(List upList, List delList) throws GwtException {
		IsSerializable bean;
		List<IsSerializable> resultlist = new ArrayList<IsSerializable>();
	
	    Iterator it = upList.iterator();
	    while(it.hasNext()){
			bean = (IsSerializable)it.next();
			Class<? extends IsSerializable> cls = bean.getClass();
			String packageName = getServerPackageName(cls);
			// Each call receives its own new, empty map.
			resultlist.add(ge.saveOrUpdate(bean, packageName, new HashMap()));
		}

		it = delList.iterator();
		while(it.hasNext()){
			bean = (IsSerializable)it.next();
			Class<? extends IsSerializable> cls = bean.getClass();
			String packageName = getServerPackageName(cls);
			ge.delete(bean, packageName);
		}

	 	return resultlist;

	}

	/**
	 * For example, jp.co.alvilio.onTimerGXT.gwt.client.model.Torder becomes
	 * jp.co.alvilio.onTimerGXT.gwt.server.model: every "client" is replaced, then the simple class
	 * name is dropped.
	 */
	public static String getServerPackageName(Class clazz) {
		String name = clazz.getName().replaceAll("client", "server");
		return name.substring(0, name.lastIndexOf('.'));
	}

}
