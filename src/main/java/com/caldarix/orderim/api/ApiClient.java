/*
 * Shared HTTP layer for the API clients: every request is a POST to the configured base URL plus a
 * path. The form body has two JSON string fields: a header carrying the session credentials, and a
 * data object built from the caller's map. post builds that body, and send picks the asynchronous
 * client on the main thread and the blocking client on any other thread. The clients and the base
 * URL are static, so all subclasses share them.
 */
package com.caldarix.orderim.api;

import android.os.Looper;
import android.util.Log;

import com.caldarix.orderim.common.ServerConfig;
import com.caldarix.orderim.common.SessionPrefs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * This value is read once when the class loads, so later changes to ServerConfig.apiUrl do not
     * apply.
     */
    private static String baseUrl = ServerConfig.apiUrl;

    private static AsyncHttpClient asyncClient = new AsyncHttpClient();
    private static SyncHttpClient syncClient = new SyncHttpClient();

    /**
     * The header is rebuilt on every call, so a userid and token stored after login take effect on
     * the next request.
     */
    public static RequestParams buildParams(Map params){
        String headerField = buildHeader();
        String dataField = toJson(params);

        RequestParams requestParams = new RequestParams();
        requestParams.put("header",headerField);
        requestParams.put("data",dataField);
        return requestParams;
    }

    private static String buildHeader(){
        Map<String,Object> header = new HashMap<String, Object>();
        //组装请求头数据
        String user_id="";
        String token="";

        // A NullPointerException from the session lookup is caught and treated as not logged in,
        // which leaves both values as empty strings.
        try {
            user_id = SessionPrefs.getInstance().getString("userid");
            token = SessionPrefs.getInstance().getString("token");
        }catch (NullPointerException e){
            Log.i("usertoken","user have not loged in");
        }
        //插入版本号
        if (!"".equals(ServerConfig.versionCode)){
            // The version is added only when the configured version code is not an empty string.
            header.put("version",ServerConfig.versionCode);
        }
        header.put("user_id",user_id);
        header.put("token",token);
        header.put("pkg_name","com.caldarix.orderim.demander.android");

        return toJson(header);
    }

    private static String fullUrl(String url) {
        return baseUrl + url;
    }

    private static void send(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        // The async client returns at once and calls the handler back later; the sync client runs
        // the request and the handler callbacks on the current thread before it returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Log.i("request url async",fullUrl(url));
            asyncClient.post(fullUrl(url), params, handler);
        }else {
            Log.i("request url sync",fullUrl(url));
            syncClient.post(fullUrl(url), params, handler);
        }
    }
    public static void post(String url,Map params ,BaseJsonHandler handler ) {
        RequestParams requestParams = buildParams(params);
        send(url, requestParams, handler);
    }

    /**
     * Copies each map entry into a JSONObject; every key must be a String, or the cast throws
     * ClassCastException. A null map yields {}. A JSONException stops the loop but keeps the
     * entries added so far. HashMap input gives no fixed field order.
     */
    private static String toJson(Map param) {
        // 拼装body
        JSONObject body = new JSONObject();
        if (param != null) {
            try {
                Iterator iterator = param.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    body.put((String) entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return body.toString();
    }


}
