package com.meltavex.filelock;

import com.google.flatbuffers.Table;

/**
 * An indoor point of interest in a location answer's semantics (a FlatBuffers table): category
 * ids, confidence, floor, id, latitude, longitude and name, in its field order.
 */
public final class g7_2 extends Table {

    public String q() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public float s() {
        int o = __offset(6);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0f;
    }

    public String t() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String u() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public double v() {
        int o = __offset(12);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0d;
    }

    public double w() {
        int o = __offset(14);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0d;
    }

    public String x() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
