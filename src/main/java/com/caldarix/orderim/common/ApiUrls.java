/*
 * Holds two page URLs built from ServerConfig.apiUrl when the class loads; ServerConfig.init
 * rewrites both.
 */
package com.caldarix.orderim.common;

public class ApiUrls {
    public static String sparePartAndVinUrl = ServerConfig.apiUrl + "/MobilePage/sparePartAndVinInfo/";
    public static String moreTimesUrl = ServerConfig.apiUrl + "/MobilePage/howToGetMoreTimes/";
}
