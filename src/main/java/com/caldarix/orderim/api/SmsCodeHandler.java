/*
 * Maps replies to the SMS code request onto SmsCallback: 200 reports success, and other codes
 * become user messages.
 */
package com.caldarix.orderim.api;

import org.json.JSONObject;

class SmsCodeHandler extends BaseJsonHandler {
    final TempUserClient client;
    SmsCodeHandler(TempUserClient client) {
        super();
        this.client = client;
    }

    private SmsCallback callback;

    public void setCallback(SmsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String code, JSONObject data) {
        switch (code) {
            case "200":
                if (this.callback != null) {
                    this.callback.onSuccess(true);
                }
                break;

            // Codes 4002 and 4003 both produce the same message asking the user to wait before
            // sending again.
            case "4002":
                callback.onError("两次发送间时间隔太短,请稍后再试!");
                break;

            case "4003":
                callback.onError("两次发送间时间隔太短,请稍后再试!");
                break;

            case "4021":
                callback.onError("手机号码已注册,请直接登录!");
                break;

            default:
                // Unlisted codes are shown with the code appended; HTTP failures reach the base
                // onError, which does nothing for this handler.
                callback.onError("请求发生错误:"+code);
        }
    }
}
