package app.image.transform;

import java.io.IOException;
import v8.u_2;

public interface ResourceDecoder<T, Z> {
    boolean canDecode(T t, Options options) throws IOException;

    u_2<Z> decode(T t, int i, int i2, Options options) throws IOException;
}
