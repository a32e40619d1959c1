/*
 * Overrides createString so that a failure while encoding text never escapes: the exception is
 * caught and an empty string is written in its place. Mode 0, which BaseBuilder uses, also logs
 * the failing text and the exception; any other mode swallows it silently.
 */
package location.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import app.location2.LocationUtils;

import java.nio.ByteBuffer;

/**
 * createString 失败时改为写入空字符串，mode 为 0 时记录错误日志
 */
public final class SafeFlatBufferBuilder extends FlatBufferBuilder {
    public SafeFlatBufferBuilder(ByteBuffer existing_bb, int mode) {
        super(existing_bb);
        this.mode = mode;
    }

    public final int mode;

    @Override
    public final int createString(CharSequence s) {
        // Only mode 0 logs; every other mode falls through to the silent path below.
        switch (mode) {
            case 0: {
                try {
                    return super.createString(s);
                } catch (Throwable w) {
                    LocationUtils.errorWithException(
                            "RobustFlatBufferBuilder",
                            s == null ? "null" : s.toString(),
                            w);
                    return super.createString("");
                }
            }
        }
        try {
            return super.createString(s);
        } catch (Throwable ignored) {
            return super.createString("");
        }
    }
}
