package com.dranoto.smartlife.config;

/**
 * Build switches of the Lope frame library. With DEBUG on, PacketCodec prints every message.
 */
public final class AppConfig {
    public static final boolean DEBUG = false;
}
