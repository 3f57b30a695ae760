/*
 * Checks the login screen against the test server, reusing RegisterActivityTest's helpers to
 * create accounts, fill fields, find id-less buttons by their text and read toasts. A successful
 * login stores the session and opens SettingActivity. Once a session exists, a new login screen
 * forwards there without any input. The error test walks the checks in the order the screen makes
 * them: phone, password, server reply, then network.
 */
package com.caldarix.orderim.easemob.ui;

import static com.caldarix.orderim.easemob.ui.RegisterActivityTest.account;
import static com.caldarix.orderim.easemob.ui.RegisterActivityTest.byText;
import static com.caldarix.orderim.easemob.ui.RegisterActivityTest.newPhone;
import static com.caldarix.orderim.easemob.ui.RegisterActivityTest.set;
import static com.caldarix.orderim.easemob.ui.RegisterActivityTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.business.ui.SettingActivity;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.vin_only.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInAndOpensSettings() throws Throwable {
        TestServer.start();
        String phone = newPhone();
        // account registers the phone directly at the server with the nickname n plus the phone,
        // which the session must later hold.
        JSONObject user = account(phone, "secret");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register button opens RegisterActivity and closes the login screen.
        byText(a, "注册").performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        LoginActivity b = Robolectric.buildActivity(LoginActivity.class).setup().get();
        set(b, R.id.username, phone);
        set(b, R.id.password, "secret");
        byText(b, "登录").performClick();
        // peekNextStartedActivity leaves the started intent in place, so the next line can still
        // take it.
        TestServer.idleUntil(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(SettingActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
        // The session's userid comes from the server's id field.
        assertEquals(user.getString("id"), SessionPrefs.getString("userid"));
        assertEquals(phone, SessionPrefs.getString("phone"));
        assertEquals("n" + phone, SessionPrefs.getString("nickname"));
        assertEquals(user.getString("token"), SessionPrefs.getString("token"));
        // The session token stays out of the system log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            assertFalse(item.msg, item.msg.contains(user.getString("token")));

        // Logged in: the login screen goes straight on to Settings.
        LoginActivity c = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No input is given here; the session stored by the previous login alone makes this screen
        // open Settings and finish.
        assertEquals(SettingActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());
    }

    @Test
    public void loginErrors() throws Throwable {
        TestServer.start();
        String phone = newPhone();
        account(phone, "secret");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View login = byText(a, "登录");
        // With both fields empty, the phone check fires first. A phone number alone then fails the
        // password check, and a wrong password reaches the server, whose error is shown.
        assertEquals("请输入11位手机号码", toastOf(login));
        set(a, R.id.username, phone);
        assertEquals("密码不能为空", toastOf(login));
        set(a, R.id.password, "wrong");
        assertEquals("登录失败:手机号码或者密码错误!", toastOf(login));
        // After the failed reply, the progress dialog is closed and no userid is stored; an unset
        // key reads as an empty string.
        assertFalse(a.progressDialog.isShowing());
        assertEquals("", SessionPrefs.getString("userid"));

        set(a, R.id.password, "secret");
        // With no active network, the screen shows a toast even for correct credentials and stays
        // open.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("网络不可用", toastOf(login));
        assertFalse(a.isFinishing());
    }
}
