/*
 * Downloads a URL with a single Apache HttpClient GET and streams the body into SavePath/FileName
 * on external storage. A non-200 status or unmounted storage ends the call quietly with nothing
 * written. Any exception after that deletes a partially written file and is rethrown wrapped in a
 * RuntimeException. Both streams are closed in the finally block whether or not the copy succeeds.
 */
package com.meltavex.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpHelper {
	private static String TAG = "httpHealper";
	/**
	 * 获取文件流.
	 * 
	 * @param url
	 *            the url
	 * @param SavePath
	 *            the save path
	 * @param FileName
	 *            the file name
	 */
	public static void getFileData(Context context, String url, String SavePath, String FileName) {
		HttpEntity entity = null;
		InputStream input = null;
		FileOutputStream output = null;
		HttpResponse response = null;
		try {
			SharedPrefUtil.Log("getFileData url: " + url + " " + SavePath + "/"
					+ FileName);
	
			HttpClient client = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(url);
			response = client.execute(httpget);
	
			// Storage is checked only after this response arrives, so the request is sent even
			// when the file cannot be saved.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return ;
			}
	
			SharedPrefUtil.Log("getFileData File:" + SavePath + "/" + FileName);
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				SharedPrefUtil.Log("SD card is not avaiable/writeable right now.");
				return ;
			}
	
			File file = null;
			File path = new File(SavePath);
			file = new File(SavePath + "/" + FileName);
			if (!path.exists()) {
				SharedPrefUtil.Log("Create the path:" + SavePath);
				path.mkdirs();
			}
			if (!file.exists()) {
				SharedPrefUtil.Log("Create the file:" + FileName);
				file.createNewFile();
			}
			output = new FileOutputStream(file);
			entity = response.getEntity();
			input = entity.getContent();
			
			int nRead = 0;
			byte data[] = new byte[1024];
			// Copies in 1024-byte chunks until read returns -1; a 2500-byte body is written as
			// 1024, 1024 and 452 bytes.
			while ((nRead = input.read(data)) != -1) {
				output.write(data, 0, nRead);
			}
			SharedPrefUtil.Log("getFileData Write OK");
			output.flush();
		} catch (Exception e) {
			L.printStackTrace(e);
			// The file is deleted only if the output stream had been opened; a failure before that
			// point leaves any created file in place.
			if (output != null) {
				new File(SavePath + "/" + FileName).delete();
			}
			throw new RuntimeException(e);
		}  finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
