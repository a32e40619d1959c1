package app.image.transform;

import com.bumptech.glide.load.EncodeStrategy;
import v8.u_2;

public interface ResourceEncoder<T> extends Encoder<u_2<T>> {
    EncodeStrategy getStrategy(Options options);
}
