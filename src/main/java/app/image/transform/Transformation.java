package app.image.transform;

import android.content.Context;
import v8.u_2;

public interface Transformation<T> extends Key {
    u_2<T> transform(Context context, u_2<T> resource, int i, int i2);
}
