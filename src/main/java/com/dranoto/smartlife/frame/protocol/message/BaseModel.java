package com.dranoto.smartlife.frame.protocol.message;

import java.io.Serializable;

/**
 * Base of the "data" models that the server's replies carry (NetTask parses them with Gson).
 */
public class BaseModel implements Serializable {
}
