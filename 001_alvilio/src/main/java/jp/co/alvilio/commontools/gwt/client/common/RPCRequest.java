/*
 * Serializable description of one remote call: component name, method name and argument list, plus
 * optional property maps, an engine class name, an id and a flag for response conversion. Nothing
 * is checked here, and every field except map and convertResponse may be null.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [コンポーネント].[メソッド]([ARG1],[ARG2],...)を設定して 非同期RPCを実行します。
 */
public class RPCRequest implements IsSerializable {
	private String componentName;
	private String methodName;
	private List args;
	private Map propMap;
	private String gwtEngineName;
	private Map converterPropMap;
	/**
	 * Holds extra values by string key; in this class only "id" is used, through getId and setId.
	 */
	private Map map = new HashMap();
	/**
	 * Defaults to true until setConvertResponse(false) is called.
	 */
	private boolean convertResponse = true;

	/**
	 * コンポーネント名、メソッド名、引数を指定するコンストラクター
	 */
	public RPCRequest(String componentName, String methodName, List args) {
		this.componentName = componentName;
		this.methodName = methodName;
		this.args = args;
	}

	/**
	 * defaultコンストラクター
	 */
	public RPCRequest() {
	}

	public List getArgs() {
		return args;
	}

	public void setArgs(List args) {
		this.args = args;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public Map getPropMap() {
		return propMap;
	}

	public void setPropMap(Map propMap) {
		this.propMap = propMap;
	}

	public String getGwtEngineName() {
		return gwtEngineName;
	}

	/**
	 * GwtEngineのオブジェクト.getClass().getName()を設定します。
	 * 
	 * @param gwtEngineName
	 */
	public void setGwtEngineName(String gwtEngineName) {
		this.gwtEngineName = gwtEngineName;
	}

	public Map getConverterPropMap() {
		return converterPropMap;
	}

	/**
	 * Native Objectに変換時にセットプロパティを検索するためのMapです。
	 */
	public void setConverterPropMap(Map converterPropMap) {
		this.converterPropMap = converterPropMap;
	}

	/**
	 * The first call adopts the given map object; later calls putAll into it, changing that first
	 * caller's map as well.
	 */
	public void addConverterPropMap(Map converterPropMap) {
		if (this.converterPropMap == null) {
			this.converterPropMap = converterPropMap;
		} else {
			this.converterPropMap.putAll(converterPropMap);
		}
	}

	/**
	 * Null until setId is called.
	 */
	public Object getId() {
		return map.get("id");
	}

	public void setId(Object id) {
		this.map.put("id", id);
	}

	public boolean isConvertResponse() {
		return convertResponse;
	}

	public void setConvertResponse(boolean convertResponse) {
		this.convertResponse = convertResponse;
	}
}
