/*
 * Base for every response handler; it adapts the JSON HTTP callbacks into two simpler hooks. A
 * JSON object reply is split into its code text and its data object, which go to onResult. Each
 * failure variant is logged and then reported through onError, with the HTTP status as both code
 * and message; for example, a 500 response gives onError("500", "500"). A JSON array reply is only
 * logged and reaches neither hook.
 */
package com.caldarix.orderim.api;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class BaseJsonHandler extends JsonHttpResponseHandler {
    public BaseJsonHandler(  ) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        // String concatenation prints null values as "null", so the logging here still runs when
        // the throwable or response is null.
        try {
            Log.e("Failed: ", "" + statusCode);
            Log.e("Error : ", "" + throwable);
            Log.e("responseString : ", "" + responseString);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        //调用handler中的错误
        this.onError("" + statusCode, "" + statusCode);
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONArray errorResponse) {
        // If errorResponse is null, toString throws; the catch keeps that from skipping the
        // onError call below.
        try {
            Log.e("Failed: ", "" + statusCode);
            Log.e("Error : ", "" + throwable);
            Log.e("responseString : ", "" + errorResponse.toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        //调用handler中的错误
        this.onError("" + statusCode, "" + statusCode);
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        // Same handling as the array variant: a null errorResponse is caught, so onError is still
        // reached.
        try {
            Log.e("Failed: ", "" + statusCode);
            Log.e("Error : ", "" + throwable);
            Log.e("responseString : ", "" + errorResponse.toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        //调用handler中的错误
        this.onError("" + statusCode, "" + statusCode);
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        Log.e("API server return error", response.toString());
    }
    /**
     * Receives the reply's code field as text, and its data object, which is never null.
     */
    abstract void onResult(String code, JSONObject data);

    /**
     * The default ignores failures; only handlers that override it report transport errors.
     */
    public void onError(String retCode, String message) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // optString logs an empty string when code is missing, whereas getString below throws.
        Log.i("result", response.optString("code"));// 打印服务器返回码
        try {
            JSONObject data = response.optJSONObject("data");
            // A reply without a code field throws here; the exception is only logged, so neither
            // onResult nor onError runs. An integer code is converted to text, so 200 and "200"
            // both match. Missing or non-object data becomes an empty object; for example,
            // {"code":"4040"} calls onResult("4040", {}).
            this.onResult(response.getString("code"), data != null ? data : new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
