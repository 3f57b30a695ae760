/*
 * Client for the /VinInfo endpoints. getTimeLeft sends a tmp_token and reports an integer through
 * TimeLeftHandler. getVinInfo sends field set to vin, the searched value, and the token with its
 * signature, then reports the reply's data object through VinInfoHandler.
 */
package com.caldarix.orderim.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class VinInfoClient extends ApiClient {

    private static String basePath = "/VinInfo";

    public VinInfoClient() {}

    public void getTimeLeft( String tmpToken, TimeLeftCallback callback) {
        String url = basePath + "/getTimeLeft";
        Map params = new HashMap();
        params.put("tmp_token", tmpToken);

        Log.i("VinInfoClient","sendrequest");
        TimeLeftHandler handler = new TimeLeftHandler(this);
        handler.setCallback(callback);
        post(url, params, handler);
    }

    public void getVinInfo(String value ,String tmpToken, String tmpTokenSign, VinInfoCallback callback) {
        String url = basePath + "/getVinInfo";
        Map params = new HashMap();
        params.put("field", "vin");
        params.put("value", value);

        params.put("tmp_token", tmpToken);
        params.put("tmp_token_sign", tmpTokenSign);
        Log.i("VinInfoClient","sendrequest");
        VinInfoHandler handler = new VinInfoHandler(this);
        handler.setCallback(callback);
        post(url, params, handler);
    }

}
