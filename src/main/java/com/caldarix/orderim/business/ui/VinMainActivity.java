package com.caldarix.orderim.business.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.caldarix.orderim.vin_only.R;

/**
 * Hosts SelectVinFragment. Results of requests the fragment starts are routed back to it by the
 * support library, so onActivityResult is not overridden here.
 */
public class VinMainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_main);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.vin_fragment_container, new SelectVinFragment())
                    .commit();
        }
    }
}
