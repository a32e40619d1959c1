/*
 * Base for messages read through ProtoInput and written through ProtoOutput. mergeFrom reads tags
 * until the input ends or an end-group tag appears, offers each tag to parseUnknownField and skips
 * what it declines. Nested messages are bracketed by enterNestedMessage and checkLastTagAndLimit,
 * which push and then restore the input's limit and depth.
 */
package proto;

import java.io.IOException;

public abstract class ProtoMessage {
    public void writeTo(ProtoOutput protoOutput) throws IOException {
    }

    public boolean parseUnknownField(int tag, ProtoInput protoInput) throws IOException {
        return false;
    }

    public final ProtoMessage mergeFrom(ProtoInput cn) {

        boolean done = false;
        while (!done) {
            try {

                int tag = cn.readTag();
                if (tag != 0) {

                    // The default parseUnknownField returns false, so without an override every
                    // field is skipped.
                    if (parseUnknownField(tag, cn)) continue;
                    if (cn.skipField(tag)) continue;
                }
                done = true;
            } catch (Throwable e) {
                // Any failure is rethrown unchecked, carrying the message class's simple name.
                throw new RuntimeException(getClass().getSimpleName(), e);
            }
        }
        return this;
    }

    public final int enterNestedMessage(ProtoInput input) throws IOException {
        int length = input.readRawVarint32();
        if (input.recursionDepth >= 100) {
            throw new RuntimeException("Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
        }
        // The returned old limit must be passed to checkLastTagAndLimit after the nested merge.
        int limit = input.pushLimit(length);
        input.recursionDepth++;
        return limit;
    }

    public final void checkLastTagAndLimit(ProtoInput input, int oldLimit) {
        // A nested merge must end by reaching its limit (tag 0), not on an end-group tag.
        if (input.lastTag != 0) {
            throw new RuntimeException("not expected tag");
        }
        input.recursionDepth--;
        input.currentLimit = oldLimit;
        input.recomputeLimit();
    }
}
