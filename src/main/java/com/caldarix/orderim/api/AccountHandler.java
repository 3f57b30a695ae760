/*
 * Turns server replies from the register and login requests in TempUserClient into AccountCallback
 * calls. Code 200 passes the data's user_info object to onSuccess. Known error codes and HTTP
 * failures become fixed user messages.
 */
package com.caldarix.orderim.api;

import org.json.JSONException;
import org.json.JSONObject;

class AccountHandler extends BaseJsonHandler {
    final TempUserClient client;

    AccountHandler(TempUserClient client) {
        super();
        this.client = client;
    }

    private AccountCallback callback;

    public void setCallback(AccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String retCode, String message) {
        super.onError(retCode, message);
        callback.onError("请求发生错误!");
    }

    @Override
    public void onResult(String retCode, JSONObject data) {
        switch (retCode) {
            case "200":
                try {

                    // If a 200 reply's data has no user_info object, this throws; the exception is
                    // only logged and no callback method runs.
                    JSONObject user_info= data.getJSONObject("user_info");

                    if (callback != null) {
                        callback.onSuccess(user_info);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "4040":
                // 4040 means a wrong phone number or password, and 4021 means the number is
                // already registered.
                callback.onError("手机号码或者密码错误!");
                break;
            case "4021":
                callback.onError("手机号码已注册！");
                break;
            case "1009":
                callback.onError(">昵称已被占用！");
                break;
            case "4015":
                callback.onError("短信验证码错误！");
                break;
            // Unlisted codes are reported with the code appended; for example, code 500 yields the
            // generic error text followed by 500.
            default:
                callback.onError("请求发生错误:"+retCode);
        }
    }
}
