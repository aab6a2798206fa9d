package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.ServiceDefTarget;

/**
 * GwtServiceのサービスエントリを取得または設定します。
 */
public class GwtServiceUtil {
    private static String url = GWT.getModuleBaseURL() + "gwt";
    private static GwtServiceAsync service;

    /**
     * GwtServiceClientオブジェクトを取得します。
     */
    public static GwtServiceAsync getGwtService() {

        if (service != null)
            return service;

        return getGwtService(url);
    }

    /**
     * GwtServiceClientオブジェクトを取得します。
     */
    public static GwtServiceAsync getGwtService(String url) {
        // Create the client proxy. Note that although you are creating the
        // service interface proper, you cast the result to the asynchronous
        // version of
        // the interface. The cast is always safe because the generated proxy
        // implements the asynchronous interface automatically.
        //
        GwtServiceAsync service = (GwtServiceAsync) GWT.create(GwtService.class);

        // Specify the URL at which our service implementation is running.
        ServiceDefTarget target = (ServiceDefTarget) service;
        target.setServiceEntryPoint(url);
        return service;
    }

    public static void setService(GwtServiceAsync service) {
        GwtServiceUtil.service = service;
    }
}
