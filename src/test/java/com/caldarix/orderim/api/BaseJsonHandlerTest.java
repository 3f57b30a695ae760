/*
 * Checks that a reply carrying only an error code, with no data, still reaches the callback's
 * onError with that code.
 */
package com.caldarix.orderim.api;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseJsonHandlerTest {

    @Test
    public void errorWithoutDataReachesCallback() throws Exception {
        // A one-element array lets the anonymous callback record the code in a local the test can
        // read afterwards.
        String[] error = new String[1];
        VinInfoHandler handler = new VinInfoHandler(new VinInfoClient());
        handler.setCallback(new VinInfoCallback() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onError(String code) {
                error[0] = code;
            }
        });
        // Calls the handler directly with status 200 and null headers, so no network is involved;
        // only the body's code field is present.
        handler.onSuccess(200, null, new JSONObject("{\"code\":\"4058\"}"));
        assertEquals("4058", error[0]);
    }
}
