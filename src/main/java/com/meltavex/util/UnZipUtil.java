/*
 * Extracts zip archives into a target directory, reading either an app asset or an archive file on
 * disk. Both wrapper methods check the directory argument, create the directory if it is absent,
 * open a stream and pass it to the stream-based unZip. That method walks the archive entry by
 * entry and skips any entry whose canonical path falls outside the target. It writes the remaining
 * entries through one shared buffer. The rewrite flag decides whether existing files and folders
 * are overwritten or left as they are.
 */
package com.meltavex.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZipUtil {
	
	/**
	 * 从Assets目录下面解压到内存卡中
	 * @param context
	 * @param src
	 * @param distDir
	 * @param isReWrite
	 * @throws IOException
	 */
	public static void unZipFromAssets(Context context, String src, String distDir, boolean isReWrite) throws IOException {
		if(StringUtil.isNull(distDir)) {
			throw new IllegalArgumentException("invalidate dist dir");
		}
		
		File distPath = new File(distDir);
		if(!distPath.exists()) {
			distPath.mkdirs();
		}
		
		InputStream input = context.getAssets().open(src);
		
		unZip(distDir, isReWrite, input);
	}

	public static void unZip(String distDir, boolean isReWrite, InputStream input) throws IOException {
		if(StringUtil.isNull(distDir)) {
			throw new IllegalArgumentException("invalidate dist dir");
		}
		ZipInputStream zp = new ZipInputStream(input);
		ZipEntry zipEntry = zp.getNextEntry();
		int count = 0;
		// One 1 MB buffer is reused for every entry; each read fills at most that much of the
		// current entry.
		byte[] data = new byte[1024*1024];
		while(zipEntry!=null) {
			if(zipEntry.isDirectory()) {
				File file = new File(distDir+File.separator+zipEntry.getName());
				if(isInsideDir(file, distDir)&&(isReWrite||!file.exists())) {
					file.mkdirs();
				}
			}else {
				File file = new File(distDir+File.separator+zipEntry.getName());
				if(isInsideDir(file, distDir)&&(isReWrite||!file.exists())) {
					// Parent folders are created here because a file entry can arrive before its
					// directory entry, or with none at all.
					file.getParentFile().mkdirs();
					file.createNewFile();
					FileOutputStream fileOutput = new FileOutputStream(file);
					
					// read returns -1 at the end of the current entry rather than the whole
					// archive, so this loop copies exactly one file before getNextEntry advances.
					while((count=zp.read(data))>0) {
						fileOutput.write(data, 0, count);
					}
					fileOutput.close();
				}
			}
			zipEntry = zp.getNextEntry();
		}
		
		zp.close();
	}
	
	// Keeps entry names such as "../x" from writing outside the target directory
	private static boolean isInsideDir(File file, String distDir) throws IOException {
		// Appending the separator makes a sibling such as "/data/appX" fail the prefix test
		// against "/data/app"; the root path itself also fails.
		String root = new File(distDir).getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(root);
	}
	
	/**
	 * 解压缩文件到指定目录
	 * @param zipFile
	 * @param distDir
	 * @throws IOException
	 */
	public static void unZip(File zipFile, String distDir, boolean isReWrite)throws IOException{
		// A null or missing archive returns silently, writing nothing and throwing nothing.
		if(zipFile==null||!zipFile.exists()) {
			return;
		}
		
		if(StringUtil.isNull(distDir)) {
			throw new IllegalArgumentException("invalidate dist dir");
		}
		
		File distPath = new File(distDir);
		if(!distPath.exists()) {
			distPath.mkdirs();
		}
		
		InputStream input = new FileInputStream(zipFile);
		
		unZip(distDir, isReWrite, input);
	}
	
}
