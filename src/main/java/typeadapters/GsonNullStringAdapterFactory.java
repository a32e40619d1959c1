/*
 * Wraps Gson's own String adapter so that a JSON null read as a String becomes an empty string;
 * writing goes straight to that adapter.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null where a String is expected as "", so the beans' text fields are never null.
 * Writing is unchanged.
 */
public final class GsonNullStringAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so other factories are
        // asked.
        if (type.getRawType() != String.class) {
            return null;
        }
        // The delegate is the String adapter Gson would use with this factory skipped, so the
        // wrapper does not wrap itself.
        TypeAdapter<String> strings = gson.getDelegateAdapter(this, TypeToken.get(String.class));
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                strings.write(out, value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    // The null token has to be consumed before returning, or the reader would stay
                    // on it.
                    in.nextNull();
                    return "";
                }
                return strings.read(in);
            }
        };
    }
}
