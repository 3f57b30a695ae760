/*
 * Drives the main screen end to end against the test API server under Robolectric. Each test
 * builds VinMainActivity for its own MAC address, which the app sends as its device token, so the
 * per-device query count the server keeps for the whole run starts fresh for every test. The
 * helper query types a VIN, taps select and waits until the loading dialog has switched from its
 * spinner to a result, after which the tests check the car rows, the remaining count, the row
 * height toggle, the pages the buttons open, parsing of a recognition result and the error
 * replies.
 */
package com.caldarix.orderim.business.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldarix.easeui.ui.X5WebViewActivity;
import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.business.Views.CarInfoLine;
import com.caldarix.orderim.common.ApiUrls;
import com.caldarix.orderim.common.InquiryConfig;
import com.caldarix.orderim.common.ServerConfig;
import com.caldarix.orderim.vin_only.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectVinFragmentTest {
    /**
     * 17 characters, the length the fragment accepts, and a VIN the server answers with car
     * details.
     */
    static final String VIN = "LSVAG2180E2100247";

    /** The main screen on a device whose MAC (the app's tmp_token) is mac; waits for the count. */
    static VinMainActivity main(String mac, Intent intent) throws Exception {
        // Also reinitialises the app's preferences and server settings for this Robolectric
        // sandbox.
        TestServer.start();
        // The app reads its MAC from the WifiManager's connection info, so a fake WifiInfo with
        // the given address is installed there; a null mac leaves no MAC to read.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(info);
        VinMainActivity a = Robolectric.buildActivity(VinMainActivity.class, intent).setup().get();
        // The times-left label is filled only when the count reply arrives, so an empty label
        // means the screen is not ready yet; idleUntil gives up after 200 rounds.
        TestServer.idleUntil(() -> text(a, R.id.vin_times_left).length() > 0);
        return a;
    }

    /** Types the VIN, taps select and waits until the loading dialog leaves its spinner. */
    static Dialog query(Activity a, String vin) throws Exception {
        ((TextView) a.findViewById(R.id.vin_text)).setText(vin);
        // The click opens the loading dialog, which is the latest dialog right after it.
        a.findViewById(R.id.select_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The spinner is hidden once the dialog switches to its success or failure image, so this
        // waits for the reply in either case.
        TestServer.idleUntil(() -> !shown(d, com.caldarix.vincode.R.id.imageview_progress_spinner));
        return d;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts; GONE and INVISIBLE both read as not shown.
     */
    static boolean shown(Dialog d, int id) {
        return d.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void queryShowsCarInfo() throws Exception {
        // An intent of null builds the activity with a default launch intent.
        VinMainActivity a = main("02:00:00:00:01:01", null);
        ((TextView) a.findViewById(R.id.vin_text)).setText("LSVAG2180E210024");
        a.findViewById(R.id.select_btn).performClick();
        // A 16-character VIN is rejected with a toast before any request or dialog.
        assertEquals("VIN码必须为17位", ShadowToast.getTextOfLatestToast());
        // The upper-case watcher keeps what is typed.
        SelectVinFragment f = (SelectVinFragment) a.getSupportFragmentManager().findFragmentById(R.id.vin_fragment_container);
        // The watcher is private, so reflection fetches it; it is attached here only for this
        // check.
        TextWatcher upper = ReflectionHelpers.getField(f, "upperCaseWatcher");
        f.vinText.addTextChangedListener(upper);
        // Appending the 17th character goes through the watcher; the text was already upper case,
        // so it must come out unchanged.
        f.vinText.append("7");
        assertEquals("LSVAG2180E2100247", f.vinText.getText().toString());
        // Detached again so the setText calls below run without it.
        f.vinText.removeTextChangedListener(upper);

        ((TextView) a.findViewById(R.id.vin_text)).setText(VIN);
        a.findViewById(R.id.select_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Checked before the looper runs: the request is asynchronous, so the spinner must show at
        // once.
        assertTrue(d.isShowing() && shown(d, com.caldarix.vincode.R.id.imageview_progress_spinner));
        TestServer.idleUntil(() -> !shown(d, com.caldarix.vincode.R.id.imageview_progress_spinner));
        // After the reply the same dialog shows the success image and the success message instead
        // of closing.
        assertTrue(d.isShowing() && shown(d, com.caldarix.vincode.R.id.imageview_success));
        assertEquals("查询成功", ((TextView) d.findViewById(com.caldarix.vincode.R.id.textview_message)).getText().toString());
        LinearLayout rows = a.findViewById(R.id.car_info_layout);
        // Seven rows of car details; the first row's name and value and the seventh row's value
        // are checked against the server's reply for this VIN.
        assertEquals(7, rows.getChildCount());
        CarInfoLine first = (CarInfoLine) rows.getChildAt(0);
        assertEquals("品牌", ((TextView) first.findViewById(R.id.field_name)).getText().toString());
        assertEquals("大众", ((TextView) first.findViewById(R.id.field_value)).getText().toString());
        assertEquals("汽油", ((TextView) rows.getChildAt(6).findViewById(R.id.field_value)).getText().toString());
        assertEquals(View.VISIBLE, rows.getVisibility());
        // The button appears only after a successful query; queryErrors checks it stays GONE after
        // failures.
        assertEquals(View.VISIBLE, a.findViewById(R.id.baoyang_btn).getVisibility());
    }

    @Test
    public void timesLeftDropsWithAQuery() throws Exception {
        VinMainActivity a = main("02:00:00:00:03:01", null);
        // A device the server has not seen starts with 10 queries.
        assertEquals("10", text(a, R.id.vin_times_left));
        query(a, VIN);
        // The count is refreshed by a separate request after the query, so the test waits for the
        // label to reach 9.
        TestServer.idleUntil(() -> text(a, R.id.vin_times_left).equals("9"));
        assertEquals("9", text(a, R.id.vin_times_left));
    }

    @Test
    public void dropdownExpandsAndCollapses() throws Exception {
        VinMainActivity a = main("02:00:00:00:04:01", null);
        query(a, VIN);
        View rows = a.findViewById(R.id.car_info_layout);
        // getDimension returns pixels as a float; the cast matches the int from getHeight.
        int shortHeight = (int) a.getResources().getDimension(R.dimen.car_info_height_short);
        // After a query the rows start collapsed at the short height.
        assertEquals(shortHeight, rows.getHeight());
        a.findViewById(R.id.dropdown_button).performClick();
        // Lets the posted layout or animation work finish before the height is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the direction of the change is checked, not the expanded height.
        assertTrue(rows.getHeight() > shortHeight);
        a.findViewById(R.id.dropdown_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shortHeight, rows.getHeight());
    }

    @Test
    public void partsAndMoreTimesPages() throws Exception {
        String mac = "02:00:00:00:05:01";
        VinMainActivity a = main(mac, null);
        query(a, VIN);
        a.findViewById(R.id.baoyang_btn).performClick();
        // The page is opened as the next started activity; its address is in the url extra.
        Intent parts = shadowOf(a).getNextStartedActivity();
        String url = parts.getStringExtra("url");
        // Trace for this car: the base URL, then the car's record id 101, then tmp_token set to
        // the MAC, then a sign whose value is not checked, only that it follows.
        assertTrue(url.startsWith(ApiUrls.sparePartAndVinUrl + "101?tmp_token=" + mac + "&tmp_token_sign="));
        // Fetching the URL from the test server proves it names this car's parts page.
        assertTrue(fetch(url).contains("朗逸 1.6L 手动 舒适版"));
        BaoyangH5Activity page = Robolectric.buildActivity(BaoyangH5Activity.class, parts).setup().get();
        // The web page must load exactly the URL passed in.
        assertEquals(url, shadowOf((WebView) page.webView.getView()).getLastLoadedUrl());
        // With no share_string extra the right area is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.right_layout).getVisibility());
        // The left area closes the page.
        page.findViewById(R.id.left_layout).performClick();
        assertTrue(page.isFinishing());

        a.findViewById(R.id.how_to_get_more_times).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        // The more-times address carries only the device token, with no sign.
        assertEquals(ApiUrls.moreTimesUrl + "?tmp_token=" + mac, more.getStringExtra("url"));
        // The server's page reports 9 because this device has made one query.
        assertTrue(fetch(more.getStringExtra("url")).contains("Queries left for this device: 9"));
        page = Robolectric.buildActivity(BaoyangH5Activity.class, more).setup().get();
        assertEquals("计费说明", text(page, R.id.tv_title));

        more.putExtra("share_string", "朗逸的配件");
        // With share_string present the same page now offers sharing from its right area.
        page = Robolectric.buildActivity(BaoyangH5Activity.class, more).setup().get();
        page.findViewById(R.id.right_layout).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, which must carry the
        // share text unchanged.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("朗逸的配件", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void inquiryPage() throws Exception {
        // The to_userid extra given to the main screen is carried into the inquiry URL as
        // to_user_id.
        Intent host = new Intent(RuntimeEnvironment.getApplication(), VinMainActivity.class).putExtra("to_userid", "77");
        VinMainActivity a = main("02:00:00:00:06:01", host);
        query(a, VIN);
        a.findViewById(R.id.share_btn).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The inquiry address is passed as the intent's data, not as an extra, with the car record
        // id 101 and the user id 77.
        assertEquals(InquiryConfig.inquiryAddUrl + "?vin_info_id=101&to_user_id=77", web.getDataString());
        assertTrue(fetch(web.getDataString()).contains("vin_info_id: 101"));
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, web).setup().get();
        // The app's web view wraps a platform WebView; getView returns that inner view so its
        // Robolectric shadow can be used.
        WebView inner = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.x5_webview)).getView();
        // Robolectric loads no pages, so the page-finished callback is invoked by hand with the
        // inquiry URL.
        shadowOf(inner).getWebViewClient().onPageFinished(inner, web.getDataString());
        // On page finish the title bar takes the page's title.
        assertEquals(inner.getTitle(), text(page, R.id.tv_title));
        // The progress dialog shown while loading must be dismissed by page finish.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        page.findViewById(R.id.image_right).performClick();
        // The right image reloads the page exactly once.
        assertEquals(1, shadowOf(inner).getReloadInvocations());
        page.findViewById(R.id.image_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void recogResultFillsFields() throws Exception {
        // A recognition result is comma-separated label:value pairs; the values for VIN, plate and
        // registration date are expected in the three fields below.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VinMainActivity.class)
                .putExtra("recogResult", "车辆识别代号:" + VIN + ",号牌号码:京A12345,注册日期:2015-06-01");
        VinMainActivity a = main("02:00:00:00:07:01", i);
        assertEquals(VIN, text(a, R.id.vin_text));
        assertEquals("京A12345", text(a, R.id.liciense_text));
        assertEquals("2015-06-01", text(a, R.id.reg_date_text));
    }

    @Test
    public void queryErrors() throws Exception {
        // A fresh device, so the loop below can use up its whole daily count.
        VinMainActivity a = main("02:00:00:00:0e:01", null);
        // The server refuses this VIN with code 4058, shown as a failure message plus a toast.
        Dialog d = query(a, "LSVAG2180E2100248"); // 4058
        assertFailed(d, "查询失败", "未找到该VIN码对应的车辆");
        assertEquals(View.GONE, a.findViewById(R.id.baoyang_btn).getVisibility());
        // Cleared so that the following null-toast check cannot be met or broken by the earlier
        // toast.
        ShadowToast.reset();
        // A reply whose car id is 0 shows a different message in the dialog and no toast.
        d = query(a, "LGBH52E05DY000000"); // id 0
        assertFailed(d, "未找到该VIN码对应的车辆", null);
        assertEquals(View.GONE, a.findViewById(R.id.car_info_layout).getVisibility());
        String version = ServerConfig.versionCode;
        // Restored in the finally block, since ServerConfig is static and later queries would
        // otherwise also be refused.
        ServerConfig.versionCode = "-1"; // below the server's minimum version
        try {
            assertFailed(query(a, VIN), "查询失败", "当前版本过低,请升级后再查询"); // 3005
        } finally {
            ServerConfig.versionCode = version;
        }
        // Repeats the query until it stops succeeding, at most ten times; the empty body is
        // intended, as the condition both queries and checks.
        for (int i = 0; i < 10 && shown(d = query(a, VIN), com.caldarix.vincode.R.id.imageview_success); i++) {
        }
        // Ends with the daily limit reply 4064 once the count is spent.
        assertFailed(d, "查询失败", "24小时内查询次数已用完"); // 4064
        assertEquals(View.GONE, a.findViewById(R.id.baoyang_btn).getVisibility());

        ShadowToast.reset();
        // Without a MAC the app has no device token: the count request fails and the query is
        // refused for a bad sign.
        a = main(null, null); // no MAC: no tmp_token, so a bad sign (4063) and an error for the count
        // A failed count request leaves the label at 0.
        assertEquals("0", text(a, R.id.vin_times_left));
        assertFailed(query(a, VIN), "查询失败", null);
    }

    /**
     * A null toast argument requires that no toast has appeared since the last reset.
     */
    static void assertFailed(Dialog d, String message, String toast) {
        assertTrue(d.isShowing() && shown(d, com.caldarix.vincode.R.id.imageview_failure));
        assertEquals(message, ((TextView) d.findViewById(com.caldarix.vincode.R.id.textview_message)).getText().toString());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static String fetch(String url) throws Exception {
        // Plain HTTP read from the test server; readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
