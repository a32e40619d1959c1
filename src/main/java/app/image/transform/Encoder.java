/*
 * Writes a value of type T to a file under the given options and reports success as a boolean.
 */
package app.image.transform;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T t, File file, Options options);
}
