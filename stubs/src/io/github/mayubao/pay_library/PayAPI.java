// Stand-in for pay_library (io.github.mayubao.pay_library), not served: there is no WeChat Pay or
// Alipay client, so every request is answered as not paid (logged as a failure); nothing is charged.
package io.github.mayubao.pay_library;

import android.util.Log;

public class PayAPI {

    private static final String TAG = "PayAPI";
    private static PayAPI sInstance;

    public static synchronized PayAPI getInstance() {
        if (sInstance == null) {
            sInstance = new PayAPI();
        }
        return sInstance;
    }

    public void sendPayRequest(WechatPayReq req) {
        Log.w(TAG, "WeChat Pay unavailable: prepay " + req.prepayId + " of partner " + req.partnerId + " not paid");
    }

    public void sendPayRequest(AliPayReq2 req) {
        Log.w(TAG, "Alipay unavailable: order " + req.signedOrderInfo + " not paid");
    }
}
