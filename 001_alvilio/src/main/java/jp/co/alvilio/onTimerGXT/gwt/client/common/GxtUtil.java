/*
 * Static helpers for the GXT screens. The first wraps plain beans as the ModelData rows that GXT
 * stores and grids use. The second finds a property's display label in a two-column table, and the
 * model classes' label methods call it.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.BaseListLoadConfig;
import com.extjs.gxt.ui.client.data.BeanModelReader;
import com.extjs.gxt.ui.client.data.ListLoadResult;
import com.extjs.gxt.ui.client.data.ModelData;

import java.util.List;

/**
 * GXTで使う各種ユーティリティ
 *
 */
public class GxtUtil {
	/**
	 * 会社標準のmole定義をGXTのmodel定義に変換
	 * @param modelList 会社標準のBeanModel
	 * @return GXTのModel
	 */
	public static List<ModelData> toModelDataList(List<Object> modelList) {
		// Builds the rows with a default BaseListLoadConfig, so no paging or sorting is applied
		// and every bean in modelList becomes one row.
		BeanModelReader reader = new BeanModelReader();
		ListLoadResult<ModelData> helpModels = reader.read(new BaseListLoadConfig(), modelList);
		return helpModels.getData();

	}
	/**
	 * プロパティーをラベルに変換
	 * @param prop プロパティー
	 * @param labels ragと日本語ラベルの配列
	 * @return 見つかった日本語ラベル, 見つからない場合null
	 */
	public static String prop2Label(String prop, String[][] labels) {
		for (int i=0; i<labels.length; i++) {
			String[] el = labels[i];
			// The first matching row wins. With no match, a null prop or an empty table, the
			// result is null.
			if (el[0].equals(prop)) return el[1];
		}
		return null;
	}
}
