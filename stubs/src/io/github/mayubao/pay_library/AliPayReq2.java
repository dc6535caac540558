// Stand-in for pay_library (io.github.mayubao.pay_library), not served: an Alipay order as built
// by the app; PayAPI never pays it.
package io.github.mayubao.pay_library;

import android.app.Activity;

public class AliPayReq2 {

    Activity activity;
    boolean haveSign;
    String signedOrderInfo;

    public static class Builder {
        private final AliPayReq2 req = new AliPayReq2();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setHaveSign(boolean haveSign) {
            req.haveSign = haveSign;
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String signedOrderInfo) {
            req.signedOrderInfo = signedOrderInfo;
            return this;
        }

        public AliPayReq2 create() {
            return req;
        }
    }
}
