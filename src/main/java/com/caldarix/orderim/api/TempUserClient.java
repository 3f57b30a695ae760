/*
 * Client for the /TempUser endpoints: registration and login both post to /TempUser/Account and
 * differ only in the action field, while the SMS request posts to /TempUser/SMSCode. Each call
 * builds a fresh map of request fields, creates a new handler carrying the caller's callback, and
 * passes both to ApiClient.post.
 */
package com.caldarix.orderim.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TempUserClient extends ApiClient {

    private static String basePath = "/TempUser";


    public TempUserClient() {}

    /**
     * A key missing from the user map yields null, and JSONObject.put with a null value removes
     * that field, so it is left out of the sent data.
     */
    public void register(Map<String, String> user,AccountCallback callback) {
        String url = basePath + "/Account";
        Map params = new HashMap();
        params.put("action", "reg");
        params.put("phone", user.get("phone"));
        params.put("reg_code", user.get("reg_code"));
        params.put("password", user.get("password"));
        params.put("nickname", user.get("nickname"));
        params.put("group_name",user.get("group_name"));
        params.put("group_addr",user.get("group_addr"));
        params.put("group_type","1");

        Log.i("/TempUser/Account","sendrequest");
        AccountHandler handler = new AccountHandler(this);
        handler.setCallback(callback);
        post(url, params, handler);
    }

    public void login(String phone,String password,AccountCallback callback) {
        String url = basePath + "/Account";
        Map params = new HashMap();
        params.put("action", "login");
        params.put("phone", phone);
        params.put("password", password);

        Log.i("/TempUser/Account","sendrequest");
        AccountHandler handler = new AccountHandler(this);
        handler.setCallback(callback);
        post(url, params, handler);
    }

    public void sendSmsCode(String phone, SmsCallback callback) {
        String url = basePath + "/SMSCode";
        Map params = new HashMap();
        params.put("action", "send");
        // The type field is fixed at reg for every SMS request sent from here.
        params.put("type", "reg");
        params.put("phone", phone);
        SmsCodeHandler handler = new SmsCodeHandler(this);
        handler.setCallback(callback);
        post(url, params, handler);
    }

}
