/*
 * Holds the inquiry page URL, which ServerConfig.init may overwrite.
 */
package com.caldarix.orderim.common;

public class InquiryConfig {
    public static String inquiryAddUrl = ServerConfig.baseUrl + "/static/page/dhwx/inquiry-add.html";
}
