package com.dalretec.miaodou.sdk.core.bluetooth;

import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.util.List;

/**
 * What MiaodouKeyAgent reports: the scan started, a key whose lock is nearby, an open's outcome
 * (onComplete with 1008 when the door opened, onError with a negative code: -2002 Bluetooth off,
 * -2003 key not valid, -2004 no connection, -2005 open refused, -2007 unreadable answer, -2009 no
 * lock nearby), the promotions shown after an open. The older screens take onError(type, code).
 */
public interface MDActionListener {
    void onComplete(int type, MDVirtualKey key);

    void scaningDevices();

    void findAvaliableKey(MDVirtualKey key);

    default void onError(int type, int errorCode, MDVirtualKey key) {
        onError(type, errorCode);
    }

    default void onError(int type, int errorCode) {
    }

    default void onOpendoorGetSurpirsed(List<BigSurprise> list) {
    }

    default void onDisconnect() {
    }
}
