/*
 * Encodes a resource to a file and reports which encode strategy applies under the given options.
 */
package app.image.transform;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getStrategy(Options options);
}
