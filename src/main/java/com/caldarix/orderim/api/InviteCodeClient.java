/*
 * Client for the /InviteCode endpoints. getShareCode posts an empty data object and reports the
 * result through ShareCodeHandler. useShareCode posts the given code as share_code and reports
 * through UseShareCodeHandler. Both inherit header building and thread-dependent sending from
 * ApiClient.
 */
package com.caldarix.orderim.api;

import java.util.HashMap;
import java.util.Map;

public class InviteCodeClient extends ApiClient {

    private static String basePath = "/InviteCode";


    public InviteCodeClient() {}

    public void getShareCode(ShareCodeCallback callback) {
        String url = basePath + "/getShareCode";
        Map params = new HashMap();
        ShareCodeHandler handler = new ShareCodeHandler(this);
        handler.setCallback(callback);
        post(url, params, handler);
    }

    public void useShareCode(String shareCode,CouponCallback callback) {
        String url = basePath + "/useShareCode";
        Map params = new HashMap();
        params.put("share_code",shareCode);
        UseShareCodeHandler handler = new UseShareCodeHandler(this);
        handler.setCallback(callback);
        post(url, params, handler);
    }

}
