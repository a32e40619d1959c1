/*
 * Downloads the file at url over HttpURLConnection into a fixed folder under the external storage
 * root, naming it after the URL's last path segment. It then shows a toast on the activity's UI
 * thread with either the failure text or the folder path. Android rejects network I/O on the main
 * thread, so run must execute on a worker thread.
 */
package com.meltavex.owner.utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader implements Runnable {
    public Activity activity;
    public String url;
    /**
     * downloadDir and downloadFile are set only when external storage is mounted.
     */
    public File downloadDir;
    public File downloadFile;

    public FileDownloader(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void run() {
        InputStream input = null;
        FileOutputStream fos = null;
        // Starts as the failure text and is replaced only after the copy loop finishes, so any
        // exception leaves the failure text in place.
        String downloadFeedback = "下载失败！";
        try {
            // For example, "files/report.pdf" yields "report.pdf"; a string with no "/" is kept
            // whole, because lastIndexOf returns -1.
            final String fileName = url.substring(url.lastIndexOf("/") + 1);
            URL picurl = new URL(url);
            HttpURLConnection conn =(HttpURLConnection)picurl.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            input = conn.getInputStream();
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + "loganowner");
                downloadFile = new File(downloadDir, fileName);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                // When storage is not mounted, fos stays null, so the first write throws and the
                // catch keeps the failure text.
                fos = new FileOutputStream(downloadFile);
            }
            byte[] buf = new byte[1024];
            int length = 0;
            while ((length = input.read(buf)) != -1) {
                fos.write(buf, 0, length);
            }
            downloadFeedback = "下载完毕请到 "+downloadDir.getAbsolutePath()+" 查看";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The lambda needs an effectively final copy of the message.
        final String feedbackText = downloadFeedback;
        activity.runOnUiThread(() -> showToast(feedbackText));
    }

    private void showToast(String tips) {
        // Skips the toast if the activity finished or was destroyed while the download ran.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show();
    }
}
