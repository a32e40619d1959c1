/*
 * Abstract base that hands the page context straight to BaseController and adds no members.
 */
package com.dranoto.smartlife.ext.handler2;

import com.dranoto.smartlife.sdk.control.base.BaseController;
import com.dranoto.smartlife.sdk.control.base.PageContext;

/**
 * Base class for handlers.
 */
public abstract class HandlerBase extends BaseController {
    public HandlerBase(PageContext pageContext) {
        super(pageContext);
    }
}
