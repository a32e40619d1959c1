/*
 * Downloads an update package in the background, reports progress in a notification and hands the
 * finished file to the system installer. onStartCommand posts the notification, derives a local
 * path on external storage from the last URL segment and starts a worker thread running
 * downloadFile. The worker posts success, progress and failure messages to handler, which updates
 * notification 0, launches the install or deletes the partial file, and stops the service.
 * initNotifi must run before any message is handled, since handler uses the notification it
 * creates.
 */
package com.meltavex.owner;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.meltavex.owner.api.BackendUrl;
import com.meltavex.util.L;
import com.meltavex.util.SharedPrefUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionUpdateService  extends Service{
	
	private final static String TAG = "VersionUpdateService";
	
	/**
	 * Codes sent from the download thread to handler; the failure message also carries the file
	 * path so the partial file can be deleted.
	 */
	private final int MSG_DOWNLOAD_SUCCESS = 0x101;
	private final int MSG_DOWNLOAD_WAITING = 0x102 ;
	private final int MSG_DOWNLOAD_FALL = 0x103;
	private NotificationManager notifiManager ;
	private Notification notifi;
	private final String CACHDIR = "cproperty";
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
									.detectDiskReads()
									.detectDiskWrites()
									.detectNetwork()
									.penaltyLog()
									.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
									.detectLeakedSqlLiteObjects()
									.detectLeakedSqlLiteObjects()
									.penaltyLog()
									.penaltyDeath()
									.build());
	}

	private void installApk(String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		File file = new File(filePath); 
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive"); 
		startActivity(intent);	
	}
	
	/**
	 * Built while the service is constructed on the main thread, so it binds to that thread's
	 * looper and every message below runs there, not on the download thread.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_DOWNLOAD_SUCCESS:
				String filePath = msg.obj.toString();
				installApk(filePath);
				// The install is launched first; the 100% update is then withdrawn at once by
				// cancel, so the notification disappears when the download completes.
				notifi.contentView.setProgressBar(R.id.pb_notifi, 100, 100, false);
				notifi.contentView.setTextViewText(R.id.tv_downInfo, "下载完成");
				notifiManager.notify(0, notifi);
				notifiManager.cancel(0);
				VersionUpdateService.this.stopSelf();
				break;
			case MSG_DOWNLOAD_WAITING:
				int downProgress = msg.arg1;
				L.d(TAG, "download--progress-->" + downProgress);
				notifi.contentView.setProgressBar(R.id.pb_notifi, 100, downProgress, false);
				notifi.contentView.setTextViewText(R.id.tv_downInfo, "已下载：" + downProgress +"%");
				notifiManager.notify(0, notifi);
				break;
			case MSG_DOWNLOAD_FALL:
				notifi.contentView.setTextViewText(R.id.tv_downInfo, "下载失败");
				notifiManager.notify(0, notifi);
				String downloadFile = msg.obj.toString();
				if(!TextUtils.isEmpty(downloadFile)){
					File file = new File(downloadFile);
					file.delete();
				}
				
				VersionUpdateService.this.stopSelf();
				break;
			}
		}
	};
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent arrives when the system restarts the service with no pending start;
		// returning START_NOT_STICKY keeps it from being recreated again.
		if(intent == null){
			return START_NOT_STICKY;
		}else{
			initNotifi();
			SharedPrefUtil.getSharedPrefe("IS_INIT").edit().putBoolean("IS_INIT", false).apply();
			final String downloadUrl = intent.getStringExtra("URL");
			final String filePath = createFile(downloadUrl);
			// A null path means external storage is not mounted, so the service stops without
			// downloading.
			if(filePath !=null){
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							downloadFile(downloadUrl, filePath);							
						} catch (Exception e) {
							handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD_FALL, filePath));
							L.printStackTrace(e);
						}
					}
				}).start();
			}else{
				stopSelf();
			}
			return super.onStartCommand(intent, flags, startId);
		}
	}
	
	
	/**
	 * 创建文件夹和文件
	 * @param downloadUrl
	 * @return 下载的文件的存储路径
	 */
	private String createFile(String downloadUrl){
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){//判断外部存储是否被挂载
			String fileDirectory = Environment.getExternalStorageDirectory().getPath() + "/" + CACHDIR;
			L.v(TAG, "fileDirectory === " + fileDirectory);
			File dir = new File(fileDirectory);
			if(!dir.exists()){//判断文件夹是否存在
				dir.mkdirs();
			}
			// Example: a URL ending in a/b/app.apk is stored as app.apk in the cache folder, and a
			// later download with the same name overwrites it.
			String fileName = convertUrlToFileName(downloadUrl);
			L.d(TAG, "createFile--fileName:" + fileName);
			File file = new File(fileDirectory , fileName);
			L.d(TAG, "filePath:"+file.getPath());
			return file.getPath();
		}else{
			return null;
		}
	}
	
	private String convertUrlToFileName(String downloadUrl){
		String[] strs = downloadUrl.split("/");
		return strs[strs.length-1];
	}
	
	
	
	public long downloadFile(String fullUrl, String localFileName) throws Exception {
		URL myURL = null;
		long curPosition = 0;
		long endPosition = 0;
		int downProgress = 0;
		boolean fristDown = true;
		HttpURLConnection httpConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		
		try {
			L.d(TAG, "downloadFile:"+fullUrl);
			myURL = new URL(BackendUrl.of(fullUrl));
			httpConnection = (HttpURLConnection) myURL.openConnection();
			httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
			// curPosition is still 0 here, so no range header is sent and each download starts
			// from the first byte.
			if (curPosition > 0) {
				httpConnection.setRequestProperty("RANGE", "bytes="
						+ curPosition + "-");
			}
			httpConnection.setConnectTimeout(600000);
			httpConnection.setReadTimeout(600000);
			
			// Content length is -1 when the server sends none; the progress and success checks
			// below treat any value at or below 0 as unknown.
			endPosition = httpConnection.getContentLength();
			int code = httpConnection.getResponseCode();
			if (code == 404) {
				throw new Exception("conection net 404！");
			}
			is = httpConnection.getInputStream();
			fos = new FileOutputStream(localFileName);
			byte buffer[] = new byte[1024];
			int readSize = 0;
			int tmp =0;
			while (true) {
				readSize = is.read(buffer);
				if (readSize == -1) {
					break;
				}
				fos.write(buffer, 0, readSize);
				curPosition = curPosition + readSize;
				// Integer division: with 2048000 bytes expected, the first 1024-byte chunk gives
				// 0, and 1% is reached after 20480 bytes.
				tmp = endPosition > 0 ? (int) (curPosition * 100 / endPosition) : 0;
				// A message goes out on the first chunk and then only when the whole percent
				// grows, so a known length yields at most 101 messages and an unknown length only
				// the first.
				if(fristDown || (tmp - downProgress)>=1){
					fristDown = false;
					downProgress = tmp;
					handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD_WAITING, downProgress, 0, localFileName));
				}
			}
			// With an unknown length any stream that ends counts as complete; otherwise the byte
			// count must match exactly.
			if(endPosition <= 0 || curPosition == endPosition){
				handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD_SUCCESS, localFileName));
			}else{
				handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD_FALL, localFileName));
			}
		} catch (Exception e) {
			// Covers the 404 thrown above as well as connection and read errors.
			handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD_FALL, localFileName));
			e.printStackTrace();
			
		} finally {
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		return curPosition;
	}

	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
	private void initNotifi() {
		notifiManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);  
		notifi = new Notification();  
        notifi.tickerText = "即将开始下载，请稍候...";  
        // FLAG_NO_CLEAR keeps the user from swiping the notification away; only the cancel in the
        // success branch removes it.
        notifi.flags = Notification.FLAG_NO_CLEAR;
        notifi.icon = R.drawable.logo_launcher;   
        notifi.contentView = new RemoteViews(getPackageName(), R.layout.my_update_notifi_layout); 
        notifi.contentView.setProgressBar(R.id.pb_notifi, 100, 0, false); //加载进度条  
        notifiManager.notify(0, notifi);
	}

}
