/*
 * Builds client-side settings for server calls: a one-entry converter property map, and a
 * recursive copy of a Criteria in which empty lists and maps become null before sending.
 */
package jp.co.alvilio.commontools.gwt.client.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;

/**
 * クライアントの共通処理です.
 */
public class ClientUtil {

	/**
	 * GwtOmConverterのignorSet(Setを変換しない)を指定するconverterPropMapです.
	 */
	public static Map getIgnorSetMap(boolean ignorSet) {
		Map map = new HashMap();
		map.put("ignorSet", Boolean.valueOf(ignorSet));
		return map;
	}

	/**
	 * 送信するCriteriaの空のリストとマップを除いたコピーを返します.
	 */
	public static Criteria squeeze(Criteria crit) {
		Criteria res = new Criteria(crit.getClassName());
		res.setGwtEngineName(crit.getGwtEngineName());
		res.setAlias(crit.getAlias());
		res.setFetchMode(crit.getFetchMode());
		res.setMaxResults(crit.getMaxResults());
		res.setFirstResult(crit.getFirstResult());
		res.setFetchSize(crit.getFetchSize());
		// Non-empty lists are shared with crit rather than copied, so later changes to crit's
		// lists also show in the copy.
		res.setCriterions(isEmpty(crit.getCriterions()) ? null : crit.getCriterions());
		res.setOrderList(isEmpty(crit.getOrderList()) ? null : crit.getOrderList());
		if (!isEmpty(crit.getPaths())) {
			Map<String, Criteria> subs = new HashMap<String, Criteria>();
			// Every path needs an entry in getSubCriterias(), because squeeze reads the class name
			// of its argument straight away.
			for (String path : crit.getPaths()) {
				subs.put(path, squeeze(crit.getSubCriterias().get(path)));
			}
			res.setPaths(crit.getPaths());
			res.setSubCriterias(subs);
		}
		Map props = crit.getConverterPropMap();
		res.setConverterPropMap(props == null || props.isEmpty() ? null : props);
		return res;
	}

	private static boolean isEmpty(List l) {
		return l == null || l.isEmpty();
	}
}
