package com.meltavex.owner.utils;

/**
 * Reordering these constants changes each constant's ordinal.
 */
public enum EnumUtil$MainTabEnum {
    HOME_PAGE,
    SERVER,
    GROUP_PURCHASE,MINE;
}
