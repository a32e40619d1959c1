/*
 * Builds four handlers for one page context, has each one register its messages, and keeps them
 * keyed 1 to 4.
 */
package com.dranoto.smartlife.ext.handler2;

import android.util.SparseArray;

import com.dranoto.smartlife.ext.handler.LockScanHandler;
import com.dranoto.smartlife.ext.handler.NavigationHandler;
import com.dranoto.smartlife.ext.handler.RecordSyncHandler;
import com.dranoto.smartlife.ext.handler.UrlPageHandler;
import com.dranoto.smartlife.sdk.control.base.BaseController;
import com.dranoto.smartlife.sdk.control.base.PageContext;

/**
 * Registry for handlers.
 */
public class HandlerRegistry {
    /**
     * Keys are the loop index, so key 4 holds the RecordSyncHandler.
     */
    private SparseArray<HandlerBase> handlers = new SparseArray<>();

    public final boolean initHandlers(PageContext pageContext) {
        // register handlers
        for (int i =1; i < 5; i++) {
            BaseController handler = null;
            switch (i) {
                case 1:
                    handler = new NavigationHandler(pageContext);
                    break;
                case 2:
                    handler = new UrlPageHandler(pageContext);
                    break;
                case 3:
                    handler = new LockScanHandler(pageContext);
                    break;
                default:
                    handler = new RecordSyncHandler(pageContext);
            }

            handler.registerMessages();

            // register to map
            ((SparseArray) this.handlers).put(i, handler);
        }

        return true;
    }
}
