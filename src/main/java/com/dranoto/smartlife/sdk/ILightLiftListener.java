package com.dranoto.smartlife.sdk;

/**
 * Result of a lift call (LiftHandler): the broadcast ran, or failed with a reason (lift.Const).
 */
public interface ILightLiftListener {
    void onLightLiftSuccess();

    void onLightLiftFail(int reason);
}
