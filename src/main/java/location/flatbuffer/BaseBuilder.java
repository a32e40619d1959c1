/*
 * Owns a little-endian heap buffer and a SafeFlatBufferBuilder in mode 0 that writes into it;
 * subclasses encode their tables through builder.
 */
package location.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Flatbuffer build基础类
 */
public abstract class BaseBuilder {
    //Flatbuffer 构建器
    public SafeFlatBufferBuilder builder;

    public ByteBuffer buffer;

    public BaseBuilder(int initialSize) {
        buffer = ByteBuffer.allocate(initialSize);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        builder = new SafeFlatBufferBuilder(buffer, 0);
    }

    /**
     * Points the builder back at the buffer allocated here and drops any partly built message;
     * returns this for chaining.
     */
    public final BaseBuilder reset() {
        builder.init(buffer, FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
        return this;
    }

}
