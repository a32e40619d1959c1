/*
 * Wraps a single public reply_id string in a serializable object.
 */
package com.meltavex.owner.model.response;

import java.io.Serializable;

public class AddReplyResp implements Serializable {
    public String reply_id;
}
