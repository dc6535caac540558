package com.pellavia.www.company.mllx.api.entity;

/**
 * 支付参数, parsed from the JSON a web page hands to AndroidInterface.openPay.
 * The WeChat fields are read for type 2, response (the signed order) for Alipay.
 */
public class PayEntity {
    public static class DataBean {
        private String return_code;
        private String return_msg;
        private String partnerid;
        private String prepay_id;
        private String noncestr;
        private String timeStamp;
        private String sign;
        private String response;

        public String getReturn_code() {
            return return_code;
        }

        public String getReturn_msg() {
            return return_msg;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getResponse() {
            return response;
        }
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
