/*
 * Holds the server base and API addresses and the app version code. init sets the base address and
 * lets the online config parameter server_url_prefix replace it. It then rebuilds apiUrl and the
 * URLs in ApiUrls and InquiryConfig from that base, and finally reads the package version code.
 */
package com.caldarix.orderim.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

public class ServerConfig {
    public static String baseUrl = "http://o.vendor.example/orderim";
    public static String apiUrl = baseUrl + "/api";

    public static String versionCode = "";

    public static void init(Context context) {

        // Distinct string literals are never the same object, so this test is false and only the
        // else branch runs.
        if("release" == "debug")
        {
            /** 本地服务器 **/
            baseUrl = "http://192.168.1.211/devuser/orderim";
        }else{
            baseUrl = "http://o.vendor.example/orderim";
            MobclickAgent.updateOnlineConfig(context);
            String serverUrl = MobclickAgent.getConfigParams(context, "server_url_prefix");
            if(serverUrl != null && serverUrl.compareTo("") != 0) {
                baseUrl = serverUrl;
            }
        }

        // apiUrl has to be rebuilt before moreTimesUrl below, because moreTimesUrl reads it.
        apiUrl = baseUrl + "/api";
        InquiryConfig.inquiryAddUrl = baseUrl + "/static/page/dhwx/inquiry-add.html";
        ApiUrls.sparePartAndVinUrl = baseUrl + "/api/MobilePage/sparePartAndVinInfo/";
        ApiUrls.moreTimesUrl = ServerConfig.apiUrl + "/MobilePage/howToGetMoreTimes/";
        
        String sheetUrl = MobclickAgent.getConfigParams(context, "inquiry_sheet_creat_url");
        if(sheetUrl != null && sheetUrl.compareTo("") != 0) {
            InquiryConfig.inquiryAddUrl = sheetUrl;
        }

        // If the package lookup fails, versionCode keeps its previous value.
        try{
            versionCode = getVersionCode(context);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getVersionCode(Context c) throws PackageManager.NameNotFoundException {
        return ""+c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
    }

}
