package com.dranoto.smartlife.frame.protocol.message;

import java.io.Serializable;

/**
 * Base of the payloads that go out as a request envelope's "data" (PacketCodec signs them).
 */
public class RespBase implements Serializable {
}
