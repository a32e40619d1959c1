/*
 * Decodes a File into a resource by wrapping it unchanged in a FileResource. Every file is
 * accepted, and the requested width, height and options are ignored.
 */
package app.file;

import java.io.File;
import java.io.IOException;

import app.image.transform.Options;
import app.image.transform.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public boolean canDecode(File source, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource<File> decode(File source, int width, int height, Options options) throws IOException {
        return new FileResource(source);
    }
}
