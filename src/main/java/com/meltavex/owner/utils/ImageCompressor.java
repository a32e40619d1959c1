/*
 * Compresses image paths with Luban into the upload photo cache and registers each result in
 * UploadPhotoCache's reference counts, so deleteOlderThan leaves those files alone. In
 * discardMode, each result is deleted instead, unless it is already referenced.
 */
package com.meltavex.owner.utils;

import top.zibin.luban.Luban;
import io.reactivex.FlowableTransformer;
import com.meltavex.owner.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class ImageCompressor {
  /**
   * A copy of the constructor's paths, or null; compress works on its own argument list instead.
   */
  public final ArrayList inputFiles;//输入文件集合

  public ImageCompressor(Collection<String> inputFiles) {
    this.inputFiles = inputFiles == null ? null : new ArrayList<>(inputFiles);//赋值
  }

  public boolean discardMode = false;//默认是false


  public final HashSet seenFiles = new HashSet();//已登记的压缩结果文件集合

  public final List<File> compress(final List<String> compressFiles) throws IOException {
    Luban compressor = Luban.with(App.instance);
    compressor.setTargetDir(UploadPhotoCache.getUploadDir().getPath());//保存路径
    compressor.load(compressFiles);//要压缩的文件集合
    List<File> retrieved = compressor.get();
    for (File file : retrieved){
      addFile(file);//添加，并且引用数量自增一
    }
    return retrieved;
  }
    public final synchronized void addFile(File file) {
      if(discardMode){
        UploadPhotoCache.deleteIfUnreferenced(file);
        return;
      }
      // seenFiles.add returns false for a repeat, so each file is retained at most once per
      // compressor.
      if(UploadPhotoCache.isInUploadDir(file) && seenFiles.add(file)){
        UploadPhotoCache.retain(file);
      }

    }

  public final <T> FlowableTransformer<T, T> transformer() {
    // Passes the stream through unchanged.
    return upstream -> upstream;
  }

}
