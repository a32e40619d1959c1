package com.meltavex.owner.utils;

/**
 * Any switch over this enum must handle a constant added here.
 */
public enum SpanUtil$Which {
    FIRST,
    LAST,
    ALL
}
