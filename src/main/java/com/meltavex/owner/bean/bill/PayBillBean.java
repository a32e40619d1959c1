/*
 * Carries the data to start one payment: a path in payurl, or the app-payment fields partnerId,
 * prepayId, nonceStr, timeStamp and packageValue together with their sign. Every member is a
 * getter, and nothing in the class sets the fields.
 */
package com.meltavex.owner.bean.bill;

/**
 * An order to pay: the mini program path, or WeChat's payment fields and sign.
 */
public class PayBillBean {
    private String payurl;
    private String sign;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;

    public String getPayurl() {
        return payurl;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }
}
