package app.callbacks;

import com.meltavex.owner.App;
import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM;
import com.meltavex.owner.ui.butler_team.ButlerTeamVM;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.UploadPhotoCache;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

// image compression steps shared by the upload pipelines; kind selects the step
public final class FileUploadTask implements Function, Consumer, Action {
    public final int kind;
    public final ImageCompressor compressor;

    public FileUploadTask(ImageCompressor compressor, int kind) {
        this.kind = kind;
        this.compressor = compressor;
    }

    @Override
    public Object apply(Object arg) throws IOException {
        // Kinds 0 and 1 delegate to FitmentCompanyFormVM and kind 5 to ButlerTeamVM. Kinds 3 and 4
        // wrap one File's path in a single-element list. Any kind above 8 compresses with Luban
        // directly.
        switch (kind) {
            case 0:
                return FitmentCompanyFormVM.uploadFileBatch(compressor, (List) arg);
            case 1:
                return FitmentCompanyFormVM.uploadOneFile(compressor, (String) arg);
            case 2:
                return compressor.compress((List<String>) arg);
            case 3:
                return compressor.compress(Collections.singletonList(((File) arg).getPath()));
            case 4:
                return compressor.compress(Collections.singletonList(((File) arg).getPath()));
            case 5:
                return ButlerTeamVM.compressImageList(compressor, (List) arg);
            case 6:
                return compressor.compress((List<String>) arg);
            case 7:
                return compressor.compress((List<String>) arg);
            case 8:
                return compressor.compress((List<String>) arg);
            default: {
                // compress into the upload directory and keep track of the produced files
                List<File> files = Luban.with(App.instance)
                    .load((List<String>) arg)
                    .ignoreBy(100)
                    .setTargetDir(UploadPhotoCache.getUploadDir().getPath())
                    .get();
                // Each produced file is registered with the compressor, the same way accept
                // registers renamed paths.
                for (File file : files) {
                    compressor.addFile(file);
                }
                return files;
            }
        }
    }

    @Override
    public void accept(Object event) {
        Collection<String> paths = compressor.inputFiles;
        // When inputFiles is null, accept does nothing. The event argument is never read.
        if (paths != null) {
            for (String path : paths) {
                compressor.addFile(new File(path));
            }
        }
    }

    @Override
    public void run() {
        // release any cached files
        // The lock makes setting the cancel flag, releasing and clearing one step for other code
        // synchronizing on the compressor. The list is cleared only after every file is released.
        synchronized (compressor) {
            compressor.discardMode = true;
            for (Object f : compressor.seenFiles) {
                UploadPhotoCache.release((File) f, true);
            }
            compressor.seenFiles.clear();
        }
    }
}
