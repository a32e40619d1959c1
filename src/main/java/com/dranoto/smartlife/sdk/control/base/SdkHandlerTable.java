package com.dranoto.smartlife.sdk.control.base;

import android.util.SparseArray;

/**
 * The SDK's message handlers by slot; holding them here keeps them registered (MsgDispatcher holds
 * them only weakly).
 */
public final class SdkHandlerTable {
    public final SparseArray<BaseController> handlers = new SparseArray<>();
}
