/*
 * Plain mutable record of one access event: which account and card, which device and lock, a start
 * and end time, a type and a result code. It holds no logic beyond getters, setters and a toString
 * that prints every field.
 */
package com.dranoto.smartlife.frame.model;

public class Access {

    private int type;
    private String accountId;
    private int cardId;
    private int devId;
    private String lockId;
    private long startTime;
    private long endTime;
    private int result;

    /**
     * A new record starts with type 0 and result 1. Every other field keeps its Java default (0,
     * 0L or null) until it is set.
     */
    public Access() {
        this.type = 0;
        this.result = 1;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset id prints as 'null' instead of
        // being left out.
        return "Access{" +
                "type=" + type +
                ", accountId='" + accountId + '\'' +
                ", cardId=" + cardId +
                ", devId=" + devId +
                ", lockId='" + lockId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", result=" + result +
                '}';
    }


    public String getAccountId() {
        return accountId;
    }

    public int getCardId() {
        return cardId;
    }

    public int getDevId() {
        return devId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLockId() {
        return lockId;
    }

    public int getResult() {
        return result;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
