/*
 * Subclass of RespBase that adds no fields of its own.
 */
package com.dranoto.smartlife.frame.api.model;

import com.dranoto.smartlife.frame.protocol.message.RespBase;

public final class BlackCard extends RespBase {
}
