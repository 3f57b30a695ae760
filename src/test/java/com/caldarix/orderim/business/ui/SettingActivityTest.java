/*
 * Exercises each settings row and the login button against the test API server, with a fresh
 * SettingActivity built before every test. Results appear as toasts or dialogs after background
 * work, so tests wait on the main looper with idleUntil and read them from Robolectric's shadows.
 * Some tests change process-wide state (the default locale, a system property, stored session
 * values) and restore the first two in finally blocks.
 */
package com.caldarix.orderim.business.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.easemob.ui.LoginActivity;
import com.caldarix.orderim.vin_only.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        // Readies the server, preferences and config before the activity that reads them is built.
        TestServer.start();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void clearCacheReportsMegabytesCleared() throws Exception {
        File junk = new File(settings.getCacheDir(), "junk.bin");
        // setLength creates the file at 2 × 1024 × 1024 bytes, which the cache clearer reports as
        // 2.0 MB.
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        settings.findViewById(R.id.clean_cache_item).performClick();
        // The wait dialog is up while clearing runs on its background thread.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // The toast appears only after the background work posts back to the UI thread.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("2.0MB缓存清除成功!", ShadowToast.getTextOfLatestToast());
        // The file is deleted; the cache folder itself is kept.
        assertFalse(junk.exists());
        // The wait dialog is closed together with the report.
        assertFalse(wait.isShowing());

        // The same report where the locale writes a decimal comma.
        Locale locale = Locale.getDefault();
        // Germany writes decimals with a comma, so this checks that the report still uses a dot.
        Locale.setDefault(Locale.GERMANY);
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            // The click is inside the try so the locale is still German when the report text is
            // built.
            f.setLength(1024 * 1024);
            settings.findViewById(R.id.clean_cache_item).performClick();
            // The earlier 2.0 toast is still the latest, so the wait is for one starting with 1.
            TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("1"));
        } finally {
            Locale.setDefault(locale);
        }
        // 1 × 1024 × 1024 bytes, reported with a dot even under the German locale.
        assertEquals("1.0MB缓存清除成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateSaysLatestOrOffersUpdate() throws Exception {
        settings.findViewById(R.id.check_update_item).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no newer version available the check ends in a toast, not a dialog.
        assertEquals("当前版本已是最新版本!", ShadowToast.getTextOfLatestToast());
        assertFalse(wait.isShowing());

        // A latest version of 2 makes the check offer an update; the property is cleared in
        // finally so other tests see no update.
        System.setProperty("umeng.update.latest_version", "2");
        try {
            settings.findViewById(R.id.check_update_item).performClick();
            TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            System.clearProperty("umeng.update.latest_version");
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The offer names the new version in parentheses.
        assertTrue(shadowOf(update).getMessage().toString().contains("(2)"));
    }

    @Test
    public void feedbackShowsDialogWithWelcome() {
        settings.findViewById(R.id.feed_back_item).performClick();
        AlertDialog fb = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(fb.isShowing());
        // Feedback opens a dialog at once, with no server round trip.
        assertEquals("欢迎提出您的意见和建议", shadowOf(fb).getMessage().toString());
    }

    @Test
    public void aboutOpensPageAndBackFinishes() {
        settings.findViewById(R.id.about_item).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        android.webkit.WebView page = (android.webkit.WebView) about.webView.getView();
        // The about page loads its fixed address into the web view.
        assertEquals("http://www.vendor.example/p/index.php", shadowOf(page).getLastLoadedUrl());
        // The title bar's left area finishes the about page.
        about.findViewById(R.id.left_layout).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void useCodeNeedsLogin() throws Exception {
        // An empty user id counts as logged out.
        SessionPrefs.putString("userid", "");
        settings.findViewById(R.id.use_code_item).performClick();
        assertEquals("您需要先登录才能使用优惠码", ShadowToast.getTextOfLatestToast());
        // Logged out, the row only shows a toast and starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // After a login the same click opens UseCodeActivity.
        UseCodeActivityTest.login();
        settings.findViewById(R.id.use_code_item).performClick();
        assertEquals(UseCodeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginButtonTogglesSession() throws Exception {
        // Built while no user is stored, so the button offers login.
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Button button = out.findViewById(R.id.btn_logout);
        assertEquals("登录", button.getText().toString());
        button.performClick();
        // Logging in opens LoginActivity and closes the settings screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        // The session as login saves it.
        SessionPrefs.putString("userid", "7");
        // The button text includes the stored nickname.
        SessionPrefs.putString("nickname", "Ada");
        SessionPrefs.putString("token", "t7");
        SettingActivity in = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Button logout = in.findViewById(R.id.btn_logout);
        assertEquals("退出登录(Ada)", logout.getText().toString());
        // Logging out empties the three stored values and relabels the button in place.
        logout.performClick();
        assertEquals("登录", logout.getText().toString());
        assertEquals("", SessionPrefs.getString("userid"));
        assertEquals("", SessionPrefs.getString("nickname"));
        assertEquals("", SessionPrefs.getString("token"));
        assertNull(shadowOf(in).getNextStartedActivity());
        // Logging out, unlike logging in, neither starts another screen nor finishes this one.
        assertFalse(in.isFinishing());
    }
}
