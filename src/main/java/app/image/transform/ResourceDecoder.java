/*
 * Checks whether a source can be decoded under the given options, then decodes it, with two int
 * arguments, into a resource.
 */
package app.image.transform;

import java.io.IOException;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean canDecode(T t, Options options) throws IOException;

    Resource<Z> decode(T t, int i, int i2, Options options) throws IOException;
}
