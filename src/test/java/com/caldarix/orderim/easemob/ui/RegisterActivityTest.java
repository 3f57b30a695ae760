/*
 * Tests the registration screen and provides the shared helpers that LoginActivityTest imports.
 * newPhone makes fresh numbers, set and byText fill fields and find id-less buttons, toastOf
 * clicks and waits for the toast that follows, and printedCode captures the SMS code the test
 * server prints to standard output. smsCode and account use post to call the server's API
 * directly, so tests can create registered users without going through any screen.
 */
package com.caldarix.orderim.easemob.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.business.ui.SettingActivity;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.vin_only.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void sendsSmsCodeAndRegisters() throws Throwable {
        TestServer.start();
        String phone = newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        set(a, R.id.phone, phone);
        Button send = a.findViewById(R.id.btn_sendcode);
        String code = printedCode(phone, () -> assertEquals("验证码已发送", toastOf(send)));
        // Once the code is sent, the button is disabled and counts down in its label. After 100 s
        // of looper time the label shows 19 or 20, and 21 s more re-enables it with the plain
        // label, so the countdown lasts about 120 s.
        assertFalse(send.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(send.getText().toString().matches("发送验证码\\((19|20)\\)"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());

        set(a, R.id.password, "pw1");
        set(a, R.id.nickname, "n" + phone);
        set(a, R.id.smscode, code);
        set(a, R.id.group_name, "Garage");
        byText(a, "注册").performClick();
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Registration logs the user in at once: the session gets the phone, the nickname, a
        // non-empty userid and a 32-character token.
        assertEquals(phone, SessionPrefs.getString("phone"));
        assertEquals("n" + phone, SessionPrefs.getString("nickname"));
        assertFalse(SessionPrefs.getString("userid").isEmpty());
        assertEquals(32, SessionPrefs.getString("token").length());
    }

    @Test
    public void smsCodeErrors() throws Throwable {
        TestServer.start();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        set(a, R.id.phone, "1380013800");
        // Ten digits fail the 11-digit phone check.
        assertEquals("请输入11位手机号码", toastOf(a.findViewById(R.id.btn_sendcode)));
        String phone = newPhone();
        set(a, R.id.phone, phone);
        assertEquals("验证码已发送", toastOf(a.findViewById(R.id.btn_sendcode)));
        // The user leaves and opens the page again within the minute.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button send = again.findViewById(R.id.btn_sendcode);
        set(again, R.id.phone, phone);
        // A second page instance asking again for the same phone inside the interval is refused,
        // even though its own button is fresh.
        assertEquals("两次发送间时间隔太短,请稍后再试!", toastOf(send));
        String taken = newPhone();
        account(taken, "pw");
        set(again, R.id.phone, taken);
        // A number that already has an account is refused when a code is requested.
        assertEquals("手机号码已注册,请直接登录!", toastOf(send));
    }

    @Test
    public void registrationChecksFieldsInOrderThenShowsServerErrors() throws Throwable {
        TestServer.start();
        String taken = newPhone();
        account(taken, "pw");
        String phone = newPhone();
        String code = smsCode(phone);
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View register = byText(a, "注册");
        // Each click names the first empty field in this order and focuses it, and the loop then
        // fills that field. The nickname belongs to the taken account and the code has an extra
        // digit, so the filled form still fails at the server.
        int[] fields = {R.id.phone, R.id.password, R.id.nickname, R.id.smscode, R.id.group_name};
        String[] toasts = {"请输入11位手机号码", "密码不能为空", "昵称不能为空", "短信验证码不能为空", "单位名称不能为空"};
        String[] values = {phone, "pw", "n" + taken, code + "1", "Garage"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(toasts[i], toastOf(register));
            assertTrue(a.findViewById(fields[i]).isFocused());
            set(a, fields[i], values[i]);
        }
        // Server errors come one at a time: first the wrong code, then, once the code is
        // corrected, the taken nickname. Switching to the taken phone, for which this code was
        // never issued, reports the phone instead, so the test expects that check to come first.
        assertEquals("注册失败:短信验证码错误！", toastOf(register));
        set(a, R.id.smscode, code);
        assertEquals("注册失败:>昵称已被占用！", toastOf(register));
        set(a, R.id.phone, taken);
        assertEquals("注册失败:手机号码已注册！", toastOf(register));
        assertFalse(a.progressDialog.isShowing());
        assertEquals("", SessionPrefs.getString("userid"));
    }

    static String newPhone() {
        // Builds eleven digits: 13 followed by the last nine digits of System.nanoTime,
        // zero-padded. floorMod keeps the remainder non-negative; for example, nanoTime
        // 5000000012345 gives 13000012345.
        return "13" + String.format("%09d", Math.floorMod(System.nanoTime(), 1_000_000_000L));
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view of a showing the text (buttons without an id). */
    static View byText(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text equals text, or
     * null if none does. Buttons are TextViews, and contentEquals compares with any CharSequence,
     * styled or not.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks v and returns the text of the toast it leads to (after the server's reply, if any). */
    static String toastOf(View v) throws InterruptedException {
        // Counting toasts before the click means a toast already shown cannot end the wait. The
        // wait covers a toast shown at once as well as one shown after a server reply.
        int shown = ShadowToast.shownToastCount();
        v.performClick();
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs action and returns the SMS code that the stand-in printed for phone meanwhile. */
    static String printedCode(String phone, ThrowingRunnable action) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured only while action runs and is restored in finally even if action
        // throws. The code is then matched in the captured text, and the test fails if none was
        // printed for phone.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(printed.toString("UTF-8"));
        assertTrue(m.find());
        return m.group(1);
    }

    static String smsCode(String phone) throws Throwable {
        // Asks the server for a registration code, with action send and type reg, without using
        // any screen.
        return printedCode(phone, () -> post("/TempUser/SMSCode", "action", "send", "type", "reg", "phone", phone));
    }

    /** Registers phone (nickname "n" + phone) straight at the stand-in; returns its user_info. */
    static JSONObject account(String phone, String password) throws Throwable {
        return post("/TempUser/Account", "action", "reg", "phone", phone, "reg_code", smsCode(phone),
                "password", password, "nickname", "n" + phone).getJSONObject("data").getJSONObject("user_info");
    }

    private static JSONObject post(String path, String... data) throws Throwable {
        JSONObject json = new JSONObject();
        // data holds key and value pairs in turn, so an odd count ends in
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 2) json.put(data[i], data[i + 1]);
        URL url = new URL(System.getProperty("umeng.online.server_url_prefix") + "/api" + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        // setDoOutput makes the request a POST. The body is a form with an empty header object and
        // the JSON URL-encoded as data, and the whole reply is parsed as JSON.
        c.setDoOutput(true);
        c.getOutputStream().write(("header={}&data=" + URLEncoder.encode(json.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
