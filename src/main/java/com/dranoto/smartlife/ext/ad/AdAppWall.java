/*
 * Shows a placement's ads as a full-screen app list in a dialog and downloads the APK behind each
 * entry through the system DownloadManager. A list click goes to handleDownloadClick, which either
 * starts a download (asking first when Wi-Fi is not connected) or acts on the status of the
 * download already tracked. Each enqueued download is recorded in downloadTasks under its
 * DownloadManager id. A self-rescheduling 4106 message polls all of them, copies status and
 * progress into the entities and updates the matching visible rows. File names are the MD5 of the
 * ad URL, so one URL always maps to one file under the "lope" folder.
 */
package com.dranoto.smartlife.ext.ad;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.view.View;

import com.dranoto.smartlife.codec.DigestUtils;
import com.dranoto.smartlife.ext.db.model.AdEntity;
import com.dranoto.smartlife.ext.ui.ad.AppWallView;
import com.dranoto.smartlife.ext.ui.ad.ViewContainer;
import com.dranoto.smartlife.sdk.core.util.DeviceInfo;
import com.dranoto.smartlife.sdk.core.util.DownloadProgress;
import com.dranoto.smartlife.sdk.core.util.ResourceLookup;

import app.animation2.EntranceAnimation;

import logging.Logger;

import callback.ButtonListener;

import alert.DialogBuilder;

import popup.PopupDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AdAppWall extends AdBase implements IAdPlayer {

    private AppWallView wallView;
    private PopupDialog dialog;
    /**
     * Downloads started by this wall, keyed by DownloadManager id. handleDownloadClick treats an
     * id missing here as never downloaded, and the 4106 poll walks every entry.
     */
    private Map<Long, AdEntity> downloadTasks = new HashMap<>();
    /**
     * Absolute path of the external "lope" folder with a trailing separator, so an MD5 file name
     * can be appended directly; it points at the folder that enqueueDownload asks DownloadManager
     * to write into.
     */
    private String downloadDir;
    private DownloadManager downloadManager;
    /**
     * Wraps downloadManager. query(id) returns an int array whose index 2 is compared with
     * DownloadManager status codes and whose indices 0 and 1 form the progress ratio.
     */
    private DownloadProgress downloadQuery;

    public AdAppWall(Context context, String placementId) {
        super(context, placementId);
        // download progress refresh
        registerMessage(4106);
        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lope" + File.separator;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadQuery = new DownloadProgress(downloadManager);
    }

    /**
     * Entry point for a list click. An entity whose downloadId is not tracked gets a fresh
     * download. A tracked one is queried: on success the APK at the MD5 path is installed, or, if
     * that file is gone, the task is dropped from both the map and DownloadManager and downloaded
     * again. On failure it is likewise dropped and retried. Pending, running and paused statuses
     * match no case, so the click does nothing.
     */
    public static void handleDownloadClick(AdAppWall adAppWall, AdEntity adEntity) {
        long downloadId = adEntity.downloadId;
        if (adAppWall.downloadTasks.get(downloadId) == null) {
            adAppWall.downloadWithNetworkCheck(adEntity);
            return;
        }

        int[] downloadStatus = adAppWall.downloadQuery.query(downloadId);
        switch (downloadStatus[2]) {
            case DownloadManager.STATUS_SUCCESSFUL:
                String apkPath = adAppWall.downloadDir + DigestUtils.md5(adEntity.url);
                if (new File(apkPath).exists()) {
                    DeviceInfo.installApk(apkPath);
                } else {
                    adAppWall.downloadTasks.remove(downloadId);
                    adAppWall.downloadManager.remove(downloadId);
                    adAppWall.downloadWithNetworkCheck(adEntity);
                }
                break;
            case DownloadManager.STATUS_FAILED:
                adAppWall.downloadTasks.remove(downloadId);
                adAppWall.downloadManager.remove(downloadId);
                adAppWall.downloadWithNetworkCheck(adEntity);
                break;
        }
    }

    /**
     * Static route into enqueueDownload, used by the no-Wi-Fi dialog's confirm button to start a
     * download without checking the network again.
     */
    public static void startDownload(AdAppWall adAppWall, AdEntity adEntity) {
        adAppWall.enqueueDownload(adEntity);
    }

    private void enqueueDownload(AdEntity adEntity) {
        // Cancelling any queued 4106 before posting a new one keeps a single polling chain even
        // when several downloads start; the first poll runs one second later.
        messenger.cancel(4106);
        messenger.sendMessageDelayed(4106, 0, 0, placementId, 1000);

        File downloadDir = Environment.getExternalStoragePublicDirectory("lope");
        if (!downloadDir.exists() || !downloadDir.isDirectory()) {
            downloadDir.mkdirs();
        }
        // Any earlier file for this URL is deleted first so the new download can take the same MD5
        // name that handleDownloadClick later looks for.
        File file = new File(this.downloadDir + DigestUtils.md5(adEntity.url));
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(adEntity.url));
        request.setDestinationInExternalPublicDir("lope", DigestUtils.md5(adEntity.url));
        request.setTitle(adEntity.title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/vnd.android.package-archive");
        // The returned id is written into both the entity and the map so list rows and the poll
        // can find this download by id.
        long downloadId = downloadManager.enqueue(request);
        adEntity.downloadId = downloadId;
        downloadTasks.put(downloadId, adEntity);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class consumes messages for other placements and its own ids, so only this
        // placement's 4106 reaches the code below.
        if (super.handleMessage(msg)) {
            return true;
        }

        if (msg.what == 4106) {
            int[] downloadStatus;
            AdEntity entity;
            boolean hasDone = true;
            for (long downloadId : downloadTasks.keySet()) {
                entity = downloadTasks.get(downloadId);
                if (entity == null) {
                    continue;
                }
                // Polls one tracked download. Example: 512 of 2048 bytes with a running status
                // gives (512 / 2048) * 100 = 25, shown on the row as "25 %".
                downloadStatus = downloadQuery.query(downloadId);
                int state = downloadStatus[2];
                int progress = (int) (((float) downloadStatus[0] / downloadStatus[1]) * 100);
                Logger.forTag("AdAppWall").info("refresh. %s. %d, %d, %d.", entity.url, downloadStatus[2], downloadStatus[0], downloadStatus[1]);
                entity.state = state;
                entity.progress = progress;
                // Any download still pending, running or paused clears hasDone so polling goes on;
                // once every tracked download is successful or failed the chain stops.
                switch (state) {
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                    case DownloadManager.STATUS_PAUSED:
                        hasDone = false;
                        break;
                }
                // Only rows currently attached to the list are scanned, matched by downloadId, so
                // wallView must already exist from show(). The inner break stops at the first
                // matching row, and statuses other than the four listed leave the button
                // unchanged.
                for (int i = 0; i < wallView.appList.getChildCount(); i++) {
                    AppWallView.AppListAdapter.AppItemHolder holder = (AppWallView.AppListAdapter.AppItemHolder) wallView.appList.getChildAt(i).getTag();
                    if (entity.downloadId == holder.data.downloadId) {
                        switch (entity.state) {
                            case DownloadManager.STATUS_RUNNING:
                                holder.downloadButton.setProgress(entity.progress);
                                holder.downloadButton.setText(String.format(Locale.ENGLISH, "%d %%", entity.progress));
                                break;
                            case DownloadManager.STATUS_PAUSED:
                                holder.downloadButton.setProgress(entity.progress);
                                holder.downloadButton.setText("继续");
                                break;
                            case DownloadManager.STATUS_FAILED:
                                holder.downloadButton.setText("重试");
                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                holder.downloadButton.setProgress(100);
                                holder.downloadButton.setText("安装");
                                break;
                        }
                        break;
                    }
                }
            }
            // keep polling while any download is still in progress
            if (!hasDone) {
                messenger.sendMessageDelayed(4106, 0, 0, placementId, 800);
            }
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        if (!isReady()) {
            if (stateListener != null) {
                stateListener.onNotReady();
            }
            return;
        }
        // A new view and dialog are built on every call. The root stays invisible until the ad
        // list is filled and the adapter notified.
        wallView = new AppWallView(context);
        wallView.root.setVisibility(View.INVISIBLE);
        wallView.listener = new AppWallView.AppWallListener() {
            @Override
            public void onBackClick() {
                hide();
            }

            @Override
            public void onDownloadClick(AdEntity entity) {
                AdAppWall.handleDownloadClick(AdAppWall.this, entity);
            }
        };
        dialog = new ViewContainer(context, wallView.root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.enterAnimation = new EntranceAnimation(1);
        dialog.exitAnimation = new EntranceAnimation(2);
        dialog.setDimAmount(1);
        dialog.build();

        wallView.adList.clear();
        wallView.adList.addAll(ads);
        wallView.adapter.notifyDataSetChanged();
        wallView.root.setVisibility(View.VISIBLE);

        dialog.show();
    }

    /**
     * Starts the download at once when the Wi-Fi network is available and connected. Otherwise it
     * shows a warning dialog: the left button only closes it, and the right one starts the
     * download and then closes it. With a null context the Wi-Fi check is skipped and treated as
     * no Wi-Fi.
     */
    private void downloadWithNetworkCheck(final AdEntity adEntity) {
        boolean isWifiEnable = false;

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected()) {
                isWifiEnable = true;
            }
        }

        if (isWifiEnable) {
            enqueueDownload(adEntity);
        } else {
            final DialogBuilder dialog = new DialogBuilder(context);
            dialog.message = context.getString(ResourceLookup.getStringId("lope_no_wifi"));
            dialog.dialogType = 1;
            dialog.title = "警告";
            dialog.titleSize = 20;
            dialog.titleColor = Color.RED;
            dialog.show();
            dialog.leftButtonListener = new ButtonListener() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            };
            dialog.rightButtonListener = new ButtonListener() {
                @Override
                public void onBtnClick() {
                    AdAppWall.startDownload(AdAppWall.this, adEntity);
                    dialog.dismiss();
                }
            };
        }
    }

    @Override
    public void hide() {
        // Dismisses the dialog built by the latest show(), so show() must have run first.
        dialog.dismiss();
    }
}
