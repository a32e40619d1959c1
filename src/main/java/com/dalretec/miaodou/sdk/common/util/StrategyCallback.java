package com.dalretec.miaodou.sdk.common.util;

/** A failure the Miaodou server reported, with its code. */
public class StrategyCallback extends Exception {
    private final int code;

    public StrategyCallback(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
