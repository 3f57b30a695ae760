/*
 * Exercises the invite-code page with real accounts on the test server. login registers a fresh
 * user through the app's own client, reading the SMS code from captured standard output, and
 * stores the session fields. open then builds the page and waits for the server to fill in that
 * user's code, and submit types a code, clicks and returns the toast that follows. Calling login
 * again replaces the stored session, which is how one test submits the first user's code as a
 * second user.
 */
package com.caldarix.orderim.business.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.api.AccountCallback;
import com.caldarix.orderim.api.SmsCallback;
import com.caldarix.orderim.api.TempUserClient;
import com.caldarix.orderim.common.ApiUrls;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.vin_only.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UseCodeActivityTest {

    /** Registers a new user through the app's client (the stand-in prints the SMS code) and stores the session as LoginResultCallback does. */
    static void login() throws Exception {
        TestServer.start();
        // The phone number is 13 followed by nine zero-padded random digits, 11 digits in all; for
        // example, 4217 gives 13000004217.
        String phone = String.format("13%09d", new Random().nextInt(1_000_000_000));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // One-element arrays let the anonymous callbacks set values that the waiting lambdas then
        // read.
        boolean[] sent = {false};
        // Standard output is swapped only while the code is sent, and it is restored in finally
        // even if the wait fails. This lets the printed code be found in what was captured.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new TempUserClient().sendSmsCode(phone, new SmsCallback() {
                public void onSuccess(boolean ok) { sent[0] = true; }
                public void onError(String message) { }
            });
            TestServer.idleUntil(() -> sent[0]);
        } finally {
            System.setOut(out);
        }
        // Expects the server to have printed the phone number, a colon and a six-digit code; the
        // test fails if no such line appears.
        Matcher code = Pattern.compile(phone + ": (\\d{6})").matcher(printed.toString("UTF-8"));
        assertTrue(code.find());
        HashMap<String, String> user = new HashMap<>();
        user.put("phone", phone);
        user.put("reg_code", code.group(1));
        user.put("password", "secret1");
        user.put("nickname", "u" + phone);
        JSONObject[] info = {null};
        new TempUserClient().register(user, new AccountCallback() {
            public void onSuccess(JSONObject userInfo) { info[0] = userInfo; }
            public void onError(String message) { }
        });
        TestServer.idleUntil(() -> info[0] != null);
        // Holds pairs of a session key and a user_info key. userid comes from id and avatar from
        // avatar_small, while phone, nickname and token keep their names.
        String[] keys = {"userid", "id", "phone", "phone", "nickname", "nickname", "avatar", "avatar_small", "token", "token"};
        for (int i = 0; i < keys.length; i += 2) {
            SessionPrefs.getInstance().putString(keys[i], info[0].getString(keys[i + 1]));
        }
    }

    /** Opens the page as the logged-in user and waits for the invite code. */
    private static UseCodeActivity open() throws Exception {
        UseCodeActivity page = Robolectric.buildActivity(UseCodeActivity.class).setup().get();
        TestServer.idleUntil(() -> page.inviteCodeView.getText().length() > 0);
        return page;
    }

    private static String submit(UseCodeActivity page, String code) throws Exception {
        // Clearing earlier toasts makes the latest toast null until this click produces one, so
        // the wait below cannot return an old message.
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.input_code)).setText(code);
        page.findViewById(R.id.use_code_button).performClick();
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsAndSharesOwnCodeAndLinks() throws Exception {
        login();
        UseCodeActivity page = open();
        String code = ((TextView) page.findViewById(R.id.my_invite_code)).getText().toString();
        assertTrue(code.matches("[A-Z0-9]{6}"));
        assertTrue(page.findViewById(R.id.share_button).isClickable());

        page.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must carry the code itself and no leftover {invote_code} placeholder.
        assertTrue(text.contains("输入我的邀请码" + code + ","));
        assertFalse(text.contains("{invote_code}"));

        page.findViewById(R.id.go_to_detail).performClick();
        Intent fee = shadowOf(page).getNextStartedActivity();
        assertEquals(BaoyangH5Activity.class.getName(), fee.getComponent().getClassName());
        assertEquals("计费说明", fee.getStringExtra("title"));
        assertEquals(ApiUrls.moreTimesUrl, fee.getStringExtra("url"));
        // The fee page URL must begin with the server URL prefix property, so it points at the
        // test server.
        assertTrue(fee.getStringExtra("url").startsWith(System.getProperty("umeng.online.server_url_prefix")));

        page.findViewById(R.id.left_layout).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void submitsAnotherUsersCodeOnce() throws Exception {
        login();
        // The first user's code is read, and then the second login replaces the session, so the
        // code is submitted by a different user.
        String code = open().inviteCodeView.getText().toString();
        login();
        UseCodeActivity page = open();
        // The same code succeeds once and is refused on the second submit.
        assertEquals("优惠码使用成功", submit(page, code));
        assertEquals("您已经用过这个优惠码了", submit(page, code));
    }

    @Test
    public void submitRejectsEmptyAndUnknownCodes() throws Exception {
        login();
        UseCodeActivity page = open();
        // A code made only of spaces counts as empty, and a well-formed code that no user owns is
        // refused.
        assertEquals("请输入优惠码", submit(page, "  "));
        assertEquals("优惠码错误", submit(page, "X0X0X0"));
    }
}
