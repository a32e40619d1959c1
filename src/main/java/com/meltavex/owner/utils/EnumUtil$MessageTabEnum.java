package com.meltavex.owner.utils;

/**
 * Reordering these constants changes each constant's ordinal.
 */
public enum EnumUtil$MessageTabEnum {
    FEED_BACK,
    INBOX,
    SENT;
}
