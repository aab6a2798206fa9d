/*
 * GXT list load configuration that carries a Criteria alongside the standard list settings; the
 * Criteria is set once in the constructor and only read after that.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.BaseListLoadConfig;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;

/**
 * {@link Criteria}を持つロード設定です. {@link CriteriaProxy}がこのCriteriaで検索します.
 */
public class CriteriaLoadConfig extends BaseListLoadConfig {
	private Criteria criteria;

	public CriteriaLoadConfig(Criteria criteria) {
		this.criteria = criteria;
	}

	public Criteria getCriteria() {
		return criteria;
	}
}
