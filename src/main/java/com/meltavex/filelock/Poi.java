package com.meltavex.filelock;

import com.google.flatbuffers.Table;

/**
 * A point of interest in a location answer's semantics (a FlatBuffers table): category ids,
 * confidence, id, latitude, longitude and name, in its field order.
 */
public final class Poi extends Table {

    public String categoryIds() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public float extConfidence() {
        int o = __offset(6);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0f;
    }

    public String id() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public double lat() {
        int o = __offset(10);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0d;
    }

    public double lon() {
        int o = __offset(12);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0d;
    }

    public String name() {
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
