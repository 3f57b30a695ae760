/*
 * Lets the user type or scan a 17-character VIN, query vehicle data for it and view the result in
 * a collapsible panel. onViewCreated looks up the views and attaches helper listeners, each
 * holding a back-reference to this fragment and reading its package-private fields. It also
 * prefills fields from the host intent's recogResult, stores the Wi-Fi MAC address in the static
 * macAddress and fetches the remaining count. A scan returns through onActivityResult with code
 * 16, which fills vinText and calls queryVin. queryVin hides the panel, shows a loading dialog and
 * hands the response to VinQueryCallback. Listeners reading macAddress see an empty string until
 * onViewCreated sets it.
 */
package com.caldarix.orderim.business.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldarix.easeui.widget.EaseTitleBar;
import com.caldarix.orderim.api.VinInfoClient;
import com.caldarix.orderim.business.Views.CarInfoLine;
import com.caldarix.orderim.business.util.Md5Utils;
import com.caldarix.orderim.vin_only.R;
import com.caldarix.vin.LoadingDialogHelper;

public class SelectVinFragment extends Fragment {
    /**
     * Reassigned in both onViewCreated and onResume, so it stays null until the view has been
     * created.
     */
    public Activity activity;
    private String recogResult = "";
    String resultText = "";
    private int authResult = -1;
    private String authStateKey = "auth_state";

    public View rootView;
    EditText vinText;
    public LinearLayout carInfoLayout;
    private Button selectButton;
    private ImageButton dropdownButton;
    private Button shareButton;
    Button baoyangButton;
    TextView vinTimesLeft;
    /**
     * Static, so every instance and every listener share the value last read in onViewCreated. It
     * starts as an empty string.
     */
    static String macAddress = "";
    private TextView howToGetMoreTimes;

    /**
     * Appended to the URL path by SelectVinBaoyangClickListener. Defaults to 0.
     */
    int baoyangType = 0;

    /**
     * Parses comma-separated key:value pairs and keeps only the three recognized labels. An entry
     * must split into exactly two parts, so "key:a:b" or a bare "key" is skipped. A later
     * duplicate label overwrites an earlier one, and any missing field shows the unknown string.
     */
    private void parseCarInfo(String carInfo) {
        String cheliangID = getString(R.string.unknown);
        String zhuceriqi = getString(R.string.unknown);

        String[] arr = carInfo.split(",");
        String license = getString(R.string.unknown);
        for (String info : arr) {
            String infoType[] = info.split(":");
            if (infoType.length == 2) {
                switch (infoType[0]) {
                    case "车辆识别代号":
                        cheliangID = infoType[1];
                        break;
                    case "号牌号码":
                        license = infoType[1];
                        break;
                    case "注册日期":
                        zhuceriqi = infoType[1];
                        break;
                }
            }
        }
        vinText.setText(cheliangID);
        EditText licenseText = (EditText) rootView.findViewById(R.id.liciense_text);
        licenseText.setText(license);
        EditText zhuceriqiText = (EditText) rootView.findViewById(R.id.reg_date_text);
        zhuceriqiText.setText(zhuceriqi);
    }

    private TextWatcher upperCaseWatcher = new VinUpperCaseWatcher(this);

    LoadingDialogHelper loadingDialog;

    /**
     * Called from both onViewCreated and onResume, so the count is requested twice on first
     * display. The result lands in vinTimesLeft through SelectVinCountCallback.
     */
    final void fetchTimesLeft() {
        new VinInfoClient().getTimeLeft(macAddress, new SelectVinCountCallback(this));
    }

    /**
     * Rebuilds loadingDialog through LoadingDialogHelper.create with type 2 and the loading text.
     * queryVin calls this again right before show.
     */
    private void initLoadingDialog() {
        loadingDialog = LoadingDialogHelper.create(activity);
        loadingDialog.setType(2);
        loadingDialog.setMessage(getString(R.string.loading));
    }

    public void queryVin() {
        Log.i("selectVin", "selectBtnClicked");

        // Only the raw length is checked, so 16 or 18 characters show a toast and send nothing.
        // The text is trimmed only when sent, which means surrounding spaces still count toward
        // the 17 here.
        if (vinText.getText().length() != 17) {
            Toast.makeText(activity.getApplicationContext(), getString(R.string.vin_not_17_digit), Toast
                    .LENGTH_SHORT).show();
        } else {
            // Old results are hidden before the new request so a stale panel is not shown while
            // loading.
            setCarInfoVisibility(View.GONE);
            initLoadingDialog();
            loadingDialog.show();
            // Sends the VIN, the MAC address as token, and the MD5 of the address plus a fixed
            // suffix as the signature. The callback receives this fragment so it can fill in the
            // results.
            new VinInfoClient().getVinInfo(vinText.getText().toString().trim(), macAddress, Md5Utils.md5(macAddress +
                    "SIGN_SALT_PLACEHOLDER"), new VinQueryCallback(this));
        }
    }

    /**
     * Applies one visibility value to the info panel, the maintenance button and the header
     * together, so the three always appear or hide as a group.
     */
    public void setCarInfoVisibility(int visibility) {
        carInfoLayout.setVisibility(visibility);
        baoyangButton.setVisibility(visibility);
        LinearLayout headerLayout = (LinearLayout) rootView.findViewById(R.id.car_info_header_layout);
        headerLayout.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            // 展开时重置为短款
            collapseCarInfo();
        }
    }

    /**
     * Appends one CarInfoLine to the panel. Rows accumulate, and nothing in this method clears
     * earlier ones.
     */
    public void addInfoRow(String key, String value) {
        CarInfoLine carInfoLine = new CarInfoLine(activity, key, value);
        carInfoLayout.addView(carInfoLine);
    }

    /**
     * Rotates the arrow 180 degrees and lets the panel wrap its content. The panel's layout params
     * must be RelativeLayout ones, or the cast throws.
     */
    public void expandCarInfo() {
        ImageButton dropdownButton = (ImageButton) rootView.findViewById(R.id.dropdown_button);
        dropdownButton.setRotation(180);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) carInfoLayout.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        carInfoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Restores the arrow and fixes the panel height to car_info_height_short, the same threshold
     * SelectVinDropdownClickListener compares against.
     */
    public void collapseCarInfo() {
        ImageButton dropdownButton = (ImageButton) rootView.findViewById(R.id.dropdown_button);
        dropdownButton.setRotation(0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) carInfoLayout.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.car_info_height_short);
        carInfoLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("onActivityResult", "requestCode:" + requestCode + " resultCode:" + resultCode);

        // 16 matches the request code used by SelectVinScanClickListener and the result code set
        // by VinShowConfirmClickListener. Other result codes are ignored.
        if (resultCode == 16) {
            String vinNumber = data.getStringExtra("VinNumber");
            Log.i("vinResult", vinNumber);
            // Null or empty VINs are ignored. The trimmed value is written into the field first,
            // so queryVin validates the same text it sends.
            if (vinNumber != null && !vinNumber.equals("")) {
                vinText.setText(vinNumber.trim());
                queryVin();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        return inflater.inflate(R.layout.activity_select_vin_info, parent, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the activity reference and the count every time the fragment resumes, for
        // example after returning from the fee page.
        activity = getActivity();
        fetchTimesLeft();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        activity = getActivity();
        carInfoLayout = (LinearLayout) rootView.findViewById(R.id.car_info_layout);

        selectButton = (Button) rootView.findViewById(R.id.select_btn);
        selectButton.setOnClickListener(new SelectVinSelectClickListener(this));

        dropdownButton = (ImageButton) rootView.findViewById(R.id.dropdown_button);
        dropdownButton.setOnClickListener(new SelectVinDropdownClickListener(this));

        shareButton = (Button) rootView.findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new VinWebLinkClickListener(this));

        baoyangButton = (Button) rootView.findViewById(R.id.baoyang_btn);
        baoyangButton.setOnClickListener(new SelectVinBaoyangClickListener(this));

        vinTimesLeft = (TextView) rootView.findViewById(R.id.vin_times_left);
        howToGetMoreTimes = (TextView) rootView.findViewById(R.id.how_to_get_more_times);
        howToGetMoreTimes.setOnClickListener(new SelectVinShareClickListener(this));


        vinText = (EditText) rootView.findViewById(R.id.vin_text);
        // AllCaps upper-cases letters as they are typed or pasted.
        vinText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // Read from the host activity's intent, not from fragment arguments. If it is absent, the
        // fields are not prefilled.
        recogResult = activity.getIntent().getStringExtra("recogResult");
        if (recogResult != null) {
            parseCarInfo(recogResult);
        }

        // Prepare loading dialog
        initLoadingDialog();

        // Init top bar
        ((EaseTitleBar) rootView.findViewById(R.id.title_bar)).setLeftLayoutClickListener(new
                                                                                                  SelectVinSettingClickListener(this));
        ((EaseTitleBar) rootView.findViewById(R.id.title_bar)).setRightLayoutClickListener(new
                                                                                                   SelectVinScanClickListener(this));

        // The MAC address taken from the Wi-Fi connection info becomes the token used by the
        // query, the count request and the URL builders.
        WifiManager wifi = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);

        macAddress = wifi.getConnectionInfo().getMacAddress();

        fetchTimesLeft();
    }
}
