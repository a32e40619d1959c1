package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link VersionPresenter} that wraps a {@link File}.
 */
public final class FileResource implements Resource {
    public final Object file;

    /**
     * Wraps the given file.
     *
     * @param file The file to wrap.
     */
    public FileResource(File file) {
        super();
        // Null is rejected here, so get() and getResourceClass() need no null checks.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }


    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public Object get() {
        return file;
    }

    @Override
    public int getSize() {
        // Reports a fixed size of one, whatever the file's length.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
