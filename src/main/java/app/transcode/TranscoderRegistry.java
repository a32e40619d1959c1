/*
 * Holds TranscoderEntry records, each pairing a source class, a target class and a transcoder, and
 * answers which target classes can be reached from a given class. findTranscodes returns only the
 * requested class when it is already assignable from cls. Otherwise it adds the requested class
 * once for every entry whose source accepts cls and whose target fits the request.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 转码器
 */
public final class TranscoderRegistry {

    /**
     * Raw list; findTranscodes casts each element to TranscoderEntry, so any other element type
     * throws ClassCastException.
     */
    public final ArrayList transcoders = new ArrayList();

    /**
     * 查找Transcode
     *
     * @param cls      传入的类型
     * @param callback 传出的类型
     */
    public final synchronized <Z, R> List<Class<R>> findTranscodes(Class<Z> cls, Class<R> callback) {
        List<Class<R>> transcodeClassList = new ArrayList<>();
        if (callback.isAssignableFrom(cls)) {
            transcodeClassList.add(callback);
            return transcodeClassList;
        }

        Iterator it = transcoders.iterator();
        while (it.hasNext()) {
            TranscoderEntry entry = (TranscoderEntry) it.next();
            // For example, asking Bitmap to byte[] with two Bitmap to byte[] entries returns
            // byte[] twice; with no matching entry the list is empty.
            if (entry.sourceClass.isAssignableFrom(cls) && callback.isAssignableFrom(entry.targetClass)) {
                transcodeClassList.add(callback);
            }
        }
        return transcodeClassList;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> targetClass,
                               ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }
    }
}
