/*
 * Callbacks an ad reports: load results, not-ready, shown and clicked.
 */
package com.dranoto.smartlife.ext.ad;

public interface IAdStateListener {
    void onLoadSuccess();
    void onLoadFail();
    void onNotReady();
    void onShow();
    void onClick();
}
