/*
 * Handles the result of a VIN lookup for SelectVinFragment, writing straight into the fragment's
 * fields and views. On error it shows a failure state in the fragment's loading dialog, adds a
 * toast for some codes, and hides the baoyang button. On success it walks the vin_fields XML
 * resource and adds one info row for each listed field found in the response's nested info object.
 * It also builds a summary text from a fixed key set, and reports success only when a positive id
 * came back.
 */
package com.caldarix.orderim.business.ui;

import android.content.res.XmlResourceParser;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.caldarix.orderim.api.VinInfoCallback;
import com.caldarix.orderim.vin_only.R;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * vin码查询api的回调
 */
class VinQueryCallback implements VinInfoCallback {

    final SelectVinFragment fragment;

    VinQueryCallback(SelectVinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorCode) {
        // Every branch ends with showFail on the loading dialog; the codes differ only in the
        // extra toast, and 4063 and unknown codes show none.
        switch (errorCode) {
            case "4058":
                //vin码未识别
                fragment.loadingDialog.showFail(fragment.getString(R.string.select_fail));
                Toast.makeText(fragment.activity.getApplicationContext(), fragment.getString(R.string.vin_not_fount), Toast.LENGTH_SHORT).show();
                break;
            case "4063":
                fragment.loadingDialog.showFail(fragment.getString(R.string.select_fail));
                break;
            case "4064":
                //24小时内请求次数过多
                Toast.makeText(fragment.activity.getApplicationContext(), fragment.getString(R.string.too_many_24h), Toast.LENGTH_LONG).show();
                fragment.loadingDialog.showFail(fragment.getString(R.string.select_fail));
                break;
            case "3005":
                //终端版本太低
                Toast.makeText(fragment.activity.getApplicationContext(), fragment.getString(R.string.version_too_old), Toast.LENGTH_LONG).show();
                fragment.loadingDialog.showFail(fragment.getString(R.string.select_fail));
                break;
            default:
                fragment.loadingDialog.showFail(fragment.getString(R.string.select_fail));
                break;
        }
        // Runs after every error code, so a failed lookup never leaves this button visible.
        fragment.baoyangButton.setVisibility(View.GONE);
    }


    @Override
    public void onSuccess(JSONObject jObj) {
        Log.i("JSONResult", jObj.toString());
        // Rows appear in the order in which the field elements are listed in this resource.
        XmlResourceParser xml = fragment.getResources().getXml(R.xml.vin_fields);
        // Results of the previous lookup are cleared first, so rows and summary text from two
        // lookups are never mixed.
        fragment.resultText = "";
        fragment.carInfoLayout.removeAllViews();
        fragment.baoyangType = 0;
        try {
            // If this throws, no rows are added and baoyangType stays 0 for the check below.
            fragment.baoyangType = jObj.getInt("id");
            String info = jObj.getString("info");
            // info is read as text and parsed again. If that parse fails, id is already set, so
            // the lookup still counts as a success with no rows.
            JSONObject baseData = new JSONObject(info);
            // Only these keys feed resultText; every listed field, important or not, still gets a
            // row.
            String[] important = new String[]{"PP", "CX", "NK", "XSMC", "PL"};
            //按vin_fields.xml中的field逐个取出车辆信息并展示
            while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xml.getEventType() == XmlPullParser.START_TAG) {
                    if (xml.getName().equals("field")) {
                        // Each field element names the response key in field_name and the label to
                        // show in name.
                        String key = xml.getAttributeValue(null, "field_name");
                        // A key absent from the response throws inside this inner try, so only
                        // that field is skipped and the loop goes on.
                        try {
                            String value = baseData.getString(key);
                            String displayKey = xml.getAttributeValue(null, "name");
                            if (Arrays.asList(important).contains(key)) {
                                // Example: field_name PL with name D and value V appends D:V
                                // followed by a newline.
                                fragment.resultText += displayKey + ":" + value + "\n";
                            }
                            fragment.addInfoRow(displayKey, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                xml.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xml.close();
        // Called whether or not parsing succeeded.
        fragment.fetchTimesLeft();
        // The outcome rests only on id. For example, id 12 shows success even if no rows were
        // added, while a missing or zero id shows the not-found message and hides the car info.
        if (fragment.baoyangType > 0) {
            fragment.loadingDialog.showSuccess(fragment.getString(R.string.select_success));
            fragment.setCarInfoVisibility(View.VISIBLE);
        } else {
            fragment.loadingDialog.showFail(fragment.getString(R.string.vin_not_fount));
            fragment.setCarInfoVisibility(View.GONE);
        }
    }
}
