/*
 * Lets the user see their own invite code and redeem someone else's. initViews wires the explain,
 * share, submit and close listeners. onCreate and onResume then request the user's code through
 * InviteCodeClient, with a callback that holds this activity. submitCode sends the trimmed input
 * to the same client and reports the outcome through its own callback.
 */
package com.caldarix.orderim.business.ui;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caldarix.easeui.widget.EaseTitleBar;
import com.caldarix.orderim.api.InviteCodeClient;
import com.caldarix.orderim.vin_only.R;

public class UseCodeActivity extends Activity{

    /**
     * Static, so the value read in initViews is shared by every instance of this activity.
     */
    private static String macAddress = "";

    TextView inviteCodeView;

    private TextView detailView;

    Button shareButton;

    private Button useCodeButton;

    private EditText inputCode;

    String inviteMessage = "最近在用一个叫示例VIN的app,手机扫一下就能知道车型、保养油液、配件。输入我的邀请码{invote_code},我们都可以得到免费的查询次数。去这里下载http://dl.vendor.example/app";

    private void initViews() {
        inviteCodeView = (TextView)findViewById(R.id.my_invite_code);
        detailView = (TextView)findViewById(R.id.go_to_detail);
        shareButton = (Button)findViewById(R.id.share_button);
        useCodeButton = (Button)findViewById(R.id.use_code_button);
        inputCode = (EditText)findViewById(R.id.input_code);
        detailView.setOnClickListener(new FeeExplainClickListener(this));
        shareButton.setOnClickListener(new ShareCodeClickListener(this));
        shareButton.setClickable(false);
        useCodeButton.setOnClickListener(new UseCodeSubmitClickListener(this));
        // AllCaps turns typed letters into capitals, so codes are submitted in upper case.
        InputFilter filter = new InputFilter.AllCaps();
        inputCode.setFilters(new InputFilter[] {filter});
        WifiManager wifiManager = (WifiManager)this.getSystemService(Context.WIFI_SERVICE);
        macAddress = wifiManager.getConnectionInfo().getMacAddress();
        ((EaseTitleBar)findViewById(R.id.title_bar)).setLeftLayoutClickListener(new UseCodeCloseClickListener(this));
    }

    final void submitCode() {
        String user_input_code = inputCode.getText().toString().trim();
        // Input made only of spaces trims to empty and gets the same prompt, and no request is
        // sent.
        if(user_input_code.length() == 0) {
            Toast.makeText(this, "请输入优惠码", Toast.LENGTH_LONG).show();
        }else{
            InviteCodeClient inviteCodeClient = new InviteCodeClient();
            inviteCodeClient.useShareCode(user_input_code, new UseCodeCallback(this));
        }
    }

    private void loadInviteCode() {
        InviteCodeClient inviteCodeClient = new InviteCodeClient();
        inviteCodeClient.getShareCode(new UseCodeInviteCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_use_code);
        initViews();
        loadInviteCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a fresh start requests the code twice;
        // coming back to the screen refreshes it.
        loadInviteCode();
    }
}
