// Stand-in for the Alipay SDK's PayTask (billing cannot be had here): no payment is ever made.
// pay() answers at once with an Alipay-style result whose resultStatus is 6001 (the user did not
// complete the payment), so every order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread by the app; returns "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "Alipay not available; order left unpaid for "
                + activity.getClass().getSimpleName());
        return "resultStatus={6001};memo={支付未完成：本设备无法使用支付宝};result={}";
    }
}
