/*
 * Follows a scanned VIN from the result page back into the main screen's SelectVinFragment. The
 * test builds the intent the camera would send and edits the VIN to check the length hint, the
 * confirm toast and the caps filter. It then delivers the page's result to the main activity and
 * waits for the fragment's server query to fill in car info and lower the remaining count by one.
 * It ends with the rescan button and the back key on fresh instances of the page.
 */
package com.caldarix.orderim.business.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.caldarix.easeui.widget.EaseTitleBar;
import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.vin_only.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VinShowResultTest {
    static final String VIN = "LSVAG2180E2100247";

    @Test
    public void confirmSendsVinToFragmentWhichQueries() throws Exception {
        TestServer.start();
        VinMainActivity main = Robolectric.buildActivity(VinMainActivity.class).setup().get();
        SelectVinFragment f = (SelectVinFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.vin_fragment_container);
        // The remaining-query count comes from the server, so it is read only after its text
        // appears; it is compared again after the query.
        TestServer.idleUntil(() -> f.vinTimesLeft.getText().length() > 0);
        int left = Integer.parseInt(f.vinTimesLeft.getText().toString());
        ((EaseTitleBar) main.findViewById(R.id.title_bar)).getRightLayout().performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();

        // What the camera hands on (one character read with low confidence).
        Intent read = new Intent(main, VinShowResult.class).putExtra("StringR", VIN).putExtra("VINAPP", 10011)
                .putExtra("HtmlR", "LSVAG2180E21<font color=\"#ec4b14\">0</font>0247");
        VinShowResult show = Robolectric.buildActivity(VinShowResult.class, read).setup().get();
        TextView hint = show.findViewById(R.id.errorHint);
        assertEquals(VIN, show.vinEditText.getText().toString());
        // Sixteen characters show a one-short hint, and confirm refuses them with a toast without
        // finishing. Eighteen characters show a one-extra hint. Seventeen lowercase characters
        // hide the hint and are accepted, finishing with result code 16.
        show.vinEditText.setText("LSVAG2180E210024");
        assertEquals("还差1位", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        show.findViewById(R.id.OK_show).performClick();
        assertEquals("VIN位数不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(show.isFinishing());
        show.vinEditText.setText("LSVAG2180E21002477");
        assertEquals("多余1位", hint.getText().toString());
        show.vinEditText.setText("lsvag2180e2100247");
        assertEquals(View.GONE, hint.getVisibility());
        show.findViewById(R.id.OK_show).performClick();
        assertTrue(show.isFinishing());
        assertEquals(16, shadowOf(show).getResultCode());
        // The caps filter keeps to the range that the editor inserts.
        SpannableStringBuilder typed = new SpannableStringBuilder("LS");
        typed.setFilters(new InputFilter[] {show.capsFilter});
        typed.replace(2, 2, "xVIAq", 1, 4);
        assertEquals("LSVA", typed.toString());

        // The result reaches the fragment that started the scan, which queries the server.
        shadowOf(main).receiveResult(scan, 16, shadowOf(show).getResultIntent());
        // receiveResult is matched against the scan intent, the one the main screen started from
        // the title bar, and the VIN must then appear in the fragment's text.
        assertEquals(VIN, f.vinText.getText().toString());
        // Waits until car info views exist and the count differs from its starting value; after
        // that, the count must be exactly one less.
        TestServer.idleUntil(() -> f.carInfoLayout.getChildCount() > 0
                && !f.vinTimesLeft.getText().toString().equals("" + left));
        assertEquals(View.VISIBLE, f.carInfoLayout.getVisibility());
        assertEquals("" + (left - 1), f.vinTimesLeft.getText().toString());

        // Rescan: the camera again, answering the same caller.
        show = Robolectric.buildActivity(VinShowResult.class, read).setup().get();
        show.findViewById(R.id.back_showR).performClick();
        Intent again = shadowOf(show).getNextStartedActivity();
        assertEquals(VinScanCamera.class.getName(), again.getComponent().getClassName());
        assertEquals(10011, again.getIntExtra("VINAPP", 0));
        // FORWARD_RESULT sends the camera's eventual result to this page's caller rather than to
        // this page, which finishes.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(show.isFinishing());

        // The back key closes the page when no view is focused.
        show = Robolectric.buildActivity(VinShowResult.class, read).setup().get();
        // Making the edit text unfocusable leaves no focused view, the case in which back must
        // close the page. Both the down and up events are sent.
        show.vinEditText.setFocusable(false);
        assertNull(show.getCurrentFocus());
        show.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        show.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(show.isFinishing());
    }
}
