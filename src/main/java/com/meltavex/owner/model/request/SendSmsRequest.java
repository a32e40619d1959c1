/*
 * SMS send request that carries a mobile number with a signature, timestamp and nonce, all
 * Strings, with a getter and setter for each.
 */
package com.meltavex.owner.model.request;

public class SendSmsRequest {
    private String mobile;
    private String nonce;
    private String sigture;
    /**
     * The timestamp is a String rather than a number, so the caller does all formatting.
     */
    private String timestamp;

    /**
     * Parameters come as mobile, sigture, timestamp, nonce, unlike the field order; all four are
     * Strings, so a swapped pair compiles without error.
     */
    public SendSmsRequest(String mobile, String sigture, String timestamp, String nonce) {
        this.mobile = mobile;
        this.sigture = sigture;
        this.timestamp = timestamp;
        this.nonce = nonce;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getSigture() {
        return this.sigture;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setSigture(String sigture) {
        this.sigture = sigture;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
