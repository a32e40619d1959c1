/*
 * Downloads an APK from a URL given in the start intent, shows progress in a notification and
 * opens the installer when done. onStartCommand reads versionCode, urlString and forceUpdate,
 * posts a 0% notification and starts a DownloadTask thread unless the static downloading flag
 * shows one is running. That thread streams the file into apkPath through downloadFile, then sends
 * message 0 (success) or 1 (failure) to the main-thread handler. Success records the version in
 * preferences, launches the installer and stops the service. Failure posts a notification whose
 * tap broadcasts to DownloadErrorReceiver, which restarts the service with the same version and
 * URL.
 */
package com.meltavex.owner.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.security.SecuritySdk;

import com.meltavex.owner.App;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.FileUriUtils;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class UpdateService extends Service {

    /**
     * Static and volatile so every instance and the download thread see one flag. It is set before
     * the thread starts and cleared in downloadFile's finally block and on failure, which stops a
     * second start from launching a parallel download.
     */
    public static volatile boolean downloading;
    public int versionCode = 0;
    public String downloadUrl = "";
    public boolean forceUpdate = false;
    /**
     * Fixed in onCreate; the download, the success notification's install intent and installApk
     * all use this same file.
     */
    public String apkPath;
    public Intent mainIntent = null;
    public PendingIntent mainPendingIntent = null;
    /**
     * Assigned in onStartCommand, and showNotification uses it, so nothing may post a notification
     * before the first valid start.
     */
    public NotificationManagerCompat notificationManager;
    public DownloadErrorReceiver errorReceiver = new DownloadErrorReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        apkPath = AppUtils.getExternalFilesPath(this) + File.separator + SecuritySdk.apkName;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.meltavex.owner.android.action.downloaderror");
        // Stays registered for the service's lifetime so the failure notification's broadcast
        // reaches this instance; onDestroy unregisters it.
        registerReceiver(errorReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (errorReceiver != null) {
            unregisterReceiver(errorReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return at the end asks for a sticky restart, which can deliver a null
        // intent; such starts return here without touching any state.
        if (intent == null) return 0;

        versionCode = intent.getIntExtra("versionCode", 0);
        downloadUrl = intent.getStringExtra("urlString");
        // These fields are overwritten on every valid start, even while a download runs. The
        // running thread then sees the newer forceUpdate during progress and the newer versionCode
        // on success.
        forceUpdate = intent.getBooleanExtra("forceUpdate", false);

        // versionCode is 0 when the extra is absent, so a start without a version or URL is
        // dropped here.
        if (TextUtils.isEmpty(downloadUrl) || versionCode <= 0) return 0;

        notificationManager = NotificationManagerCompat.from(this);
        // Named, not imported: the home screen reaches this service through the update check.
        mainIntent = new Intent().setClassName(UpdateService.this, "com.meltavex.owner.ui.main.MainActivity");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainPendingIntent = PendingIntent.getActivity(UpdateService.this, 0, mainIntent, 0);

        showNotification(getResources().getString(R.string.app_name), "0%", mainPendingIntent);

        // A repeat start refreshes the notification but leaves the download already running in
        // charge.
        if (!downloading) {
            downloading = true;
            Thread downloadTask = new Thread(new DownloadTask());
            downloadTask.start();
        }

        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, the main
     * thread. The notification and install work therefore runs there, not on the download thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Event 6 goes out only for forced updates, matching the progress events with
                    // code 4 that downloadFile sends only then.
                    if (forceUpdate) {
                        RxBus.publish(6, "success");
                    }

                    File file = new File(apkPath);
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(UpdateService.this, "com.meltavex.owner.fileprovider", file);
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    } else {
                        installIntent.setDataAndType(FileUriUtils.getFileUri(file), "application/vnd.android.package-archive");
                    }
                    // Retargets the notification so that tapping the success notice opens the
                    // installer for the downloaded file.
                    mainPendingIntent = PendingIntent.getActivity(UpdateService.this, 0, installIntent, 0);
                    showNotification(getResources().getString(R.string.app_name), getResources().getString(R.string.app_update_success), mainPendingIntent);

                    // Records versionCode as the last downloaded version before handing off to the
                    // installer and stopping.
                    PrefsUtil.Holder.INSTANCE.putPrefObject("download_latest_version", versionCode, App.instance.prefs, Integer.class);

                    installApk();
                    UpdateService.this.stopSelf();
                    break;

                case 1:
                    if (forceUpdate) {
                        RxBus.publish(5, "failed");
                    }
                    // Tapping the failure notification sends this broadcast, which
                    // DownloadErrorReceiver turns into a fresh start. FLAG_UPDATE_CURRENT with
                    // request code 111 keeps one PendingIntent whose extras hold the latest
                    // version and URL.
                    Intent errorBroadcast = new Intent("com.meltavex.owner.android.action.downloaderror");
                    errorBroadcast.putExtra("versionCode", versionCode);
                    errorBroadcast.putExtra("urlString", downloadUrl);
                    PendingIntent intent2 = PendingIntent.getBroadcast(UpdateService.this, 111, errorBroadcast, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(getResources().getString(R.string.app_name), getResources().getString(R.string.app_update_fail), intent2);
                    break;
                default:
                    UpdateService.this.stopService(mainIntent);
                    break;
            }

        }
    };

    public class DownloadErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // forceUpdate is not passed, so the retried download runs with it false.
            Intent startIntent = new Intent(UpdateService.this, UpdateService.class);
            startIntent.putExtra("versionCode", versionCode);
            startIntent.putExtra("urlString", downloadUrl);
            startService(startIntent);
        }
    }

    public final class DownloadTask implements Runnable {
        /**
         * Obtained once when the task is built; run sends it at most once, with what set to 0 for
         * success or 1 for failure.
         */
        public Message message = handler.obtainMessage();

        @Override
        public void run() {
            message.what = 0;
            try {
                File file = new File(apkPath);
                if (!file.exists()) {
                    file.createNewFile();
                }

                long size = downloadFile(downloadUrl, file);
                // A download of 0 bytes sends no message, so neither handler case runs and the
                // notification keeps its last text.
                if (size > 0) {
                    handler.sendMessage(message);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // Clearing the flag here also covers failures before downloadFile runs, such as
                // createNewFile throwing.
                downloading = false;
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    public long downloadFile(String urlString, File saveFile) throws Exception {
        URL url = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream output = null;

        long totalSize = 0;
        try {
            long downLoadSize = 0;
            downloading = true;

            // Installs a TLS context using CertificateValidityTrustManager as the process-wide
            // default for every later HttpsURLConnection, not just this one. A plain http URL
            // never uses it.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new CertificateValidityTrustManager()}, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

            url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", "PacificHttpClient");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Accept-Encoding", "identity");
            // getContentLength returns -1 when the server sends no length, which keeps every
            // percent below at 0.
            totalSize = connection.getContentLength();
            // Only 404 is rejected here; for other error statuses getInputStream throws and the
            // exception reaches the caller.
            if (connection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }

            input = connection.getInputStream();
            output = new FileOutputStream(saveFile, false);

            byte[] buff = new byte[4096];
            int readed = 0;
            int percent = 0;
            int tempProgress = 0;
            while ((readed = input.read(buff)) > 0) {
                output.write(buff, 0, readed);
                downLoadSize += readed;
                // Multiplies in long before dividing, so large files don't overflow. For example,
                // 2,048,000 of 4,096,000 bytes gives 204,800,000 / 4,096,000 = 50.
                percent = totalSize > 0 ? (int) ((downLoadSize * 100) / totalSize) : 0;

                if (forceUpdate) {
                    RxBus.publish(4, percent);
                }

                // Throttles notifications. The first read always posts, tempProgress then rises by
                // 5 per post, and a later post happens only once percent exceeds tempProgress by
                // more than 10. With steady progress the posts come at 16, 21, 26 percent and so
                // on; a jump ahead posts on each following read until tempProgress catches up.
                if (tempProgress != 0 && (percent - 10) <= tempProgress) continue;
                showNotification(getResources().getString(R.string.app_updating), percent + "%", mainPendingIntent);
                tempProgress += 5;
            }

            return downLoadSize;
        } finally {
            // The finally block runs whether the copy ends or throws, so the connection and
            // streams are released and the flag cleared either way.
            if (connection != null) {
                connection.disconnect();
            }
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }

            downloading = false;
        }
    }

    /**
     * Runs from the success case. A service context needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity; on N and later the task is also cleared and the FileProvider URI gets a read
     * grant.
     */
    private void installApk() {
        File file = new File(apkPath);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            installIntent.setDataAndType(FileProvider.getUriForFile(this, "com.meltavex.owner.fileprovider", file), "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(FileUriUtils.getFileUri(file), "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.startActivity(installIntent);
    }

    // 校验服务器证书
    public final class CertificateValidityTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {

            // chain[0] is the server's own certificate, checked against its validity dates first.
            // Any failure, including an empty chain, is rethrown as one CertificateException.
            try {
                chain[0].checkValidity();
                // 证书链还须由系统信任的根证书签发
                defaultTrustManager().checkServerTrusted(chain, authType);
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

        /**
         * Builds a fresh factory on each call; init with a null KeyStore loads the platform's
         * default trusted roots, and the first X509 manager found is returned.
         */
        private X509TrustManager defaultTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new KeyStoreException("No default X509TrustManager");
        }
    }

    /**
     * The title doubles as the channel id, so each distinct title (app name, updating text) gets
     * its own channel from Android O on.
     */
    public final void showNotification(String title, String content, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, title)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道。
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Re-creating a channel whose id already exists only updates its name and description,
            // so calling this on every progress step adds no channels.
            NotificationChannel channel = new NotificationChannel(title, title, importance);
            channel.setDescription(content);

            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        Notification mNotification = builder.build();
        mNotification.icon = R.mipmap.ic_launcher_round;
        mNotification.tickerText = getResources().getString(R.string.app_updating);
        // Always uses id 0, so each call replaces the previous notification instead of stacking.
        // It goes through the field set in onStartCommand, not the local manager above.
        notificationManager.notify(0, mNotification);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Clears this app's notifications, including any lingering progress or result notice, when
        // the user removes the task.
        NotificationManagerCompat.from(App.instance).cancelAll();
    }
}
