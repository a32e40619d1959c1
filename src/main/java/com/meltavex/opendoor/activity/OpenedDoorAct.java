/*
 * Shows the result of a door-open attempt, picked by the int extra "opendoor", then closes itself
 * three seconds after the result is on screen. initView first shows a loading dialog. If the
 * matching "success_img" or "failure_img" extra holds a URL, the shared ImageLoader loads it into
 * the image view. If the extra is absent or empty, a bundled success or failure drawable becomes
 * the layout background instead. Each of these result paths removes the dialog before it schedules
 * finish.
 */
package com.meltavex.opendoor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.meltavex.opendoor.base.BaseActivity;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 门禁开启成功或失败
 * */
public class OpenedDoorAct extends BaseActivity implements MDActionListener{
    /**
     * Always this activity; used as the context for the loading dialog.
     */
    private Context mContext;
    private RelativeLayout mBack;
    private LinearLayout ll_opened_door;
    private ImageView iv_opened_door;
    /**
     * Shown at the start of initView and removed once the result image or drawable is in place.
     */
    private LoadingDialog mlLoadingDialog;
    private ImageLoader loader;
    /**
     * Stays null when the intent lacks the extra, which sends the screen to the bundled drawable
     * branch.
     */
    private String success_img;
    private String failure_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_opened_door);
        // Paired with removeActivity in onDestroy, so the application's registration lasts exactly
        // as long as this activity.
        MainApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        mContext=this;
        // Shown before the views are looked up, so it covers the screen while a remote image is
        // still loading.
        mlLoadingDialog = new LoadingDialog(mContext,R.style.dialog_white);
        mlLoadingDialog.show();
        loader = ImageLoader.getInstance();

        Intent intent = getIntent();
        if (intent.hasExtra("success_img")) {
            success_img = intent.getStringExtra("success_img");
        }
        if (intent.hasExtra("failure_img")) {
            failure_img = intent.getStringExtra("failure_img");
        }

        ll_opened_door = (LinearLayout) findViewById(R.id.ll_opened_door);
        iv_opened_door = (ImageView) findViewById(R.id.iv_opened_door);

        // The default of 2 means a missing extra shows the failure screen. For example, opendoor=1
        // takes the success branch and no extra takes the failure branch.
        int opendoor = this.getIntent().getIntExtra("opendoor", 2);
        switch (opendoor) {
            case 1://开门成功
                // Both null and "" fall through to the else branch and show the bundled drawable
                // at once.
                if(success_img!=null && !success_img.isEmpty()){
                    // displayImage returns before loading finishes, so the dialog stays up until
                    // one of the listener callbacks removes it.
                    loader.displayImage(success_img, iv_opened_door, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            if (mlLoadingDialog != null) {
                                mlLoadingDialog.remove();
                            }
                            // When the load fails, this falls back to the same bundled drawable as
                            // the no-URL case, so a result is still shown.
                            ll_opened_door.setBackgroundResource(R.drawable.opendoor_success);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OpenedDoorAct.this.finish();
                                }
                            }, 3000);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            // When the load succeeds, the loaded bitmap in the image view is the
                            // result, so the background is left unchanged.
                            if (mlLoadingDialog != null) {
                                mlLoadingDialog.remove();
                            }
                            // The 3000 ms delay counts from when the result appears, not from
                            // onCreate. For example, an image that takes 2 s to load closes the
                            // activity about 5 s after it opens.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OpenedDoorAct.this.finish();
                                }
                            }, 3000);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }else{
                    if (mlLoadingDialog != null) {
                        mlLoadingDialog.remove();
                    }
                    // With no URL the result is shown immediately, so the 3 s countdown starts
                    // right away.
                    ll_opened_door.setBackgroundResource(R.drawable.opendoor_success);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OpenedDoorAct.this.finish();
                        }
                    }, 3000);
                }
                break;
            case 2://开门失败
                // Mirrors the success branch, with the failure drawable as the fallback.
                if(failure_img!=null&& !failure_img.isEmpty()) {
                    loader.displayImage(failure_img, iv_opened_door, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            if (mlLoadingDialog != null) {
                                mlLoadingDialog.remove();
                            }
                            ll_opened_door.setBackgroundResource(R.drawable.opendoor_failure);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OpenedDoorAct.this.finish();
                                }
                            }, 3000);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (mlLoadingDialog != null) {
                                mlLoadingDialog.remove();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OpenedDoorAct.this.finish();
                                }
                            }, 3000);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }else{
                    if (mlLoadingDialog != null) {
                        mlLoadingDialog.remove();
                    }
                    ll_opened_door.setBackgroundResource(R.drawable.opendoor_failure);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OpenedDoorAct.this.finish();
                        }
                    }, 3000);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and undoes the registration made in onCreate.
        MainApplication.getInstance().removeActivity(this);
    }

    @Override
    public void result(int requestType, int code, Object data, String msg, boolean cache) {

    }

    @Override
    public void onError(int errcode, int method) {

    }

    @Override
    public void onComplete(int i, MDVirtualKey mdVirtualKey) {

    }

    @Override
    public void scaningDevices() {

    }

    @Override
    public void findAvaliableKey(MDVirtualKey mdVirtualKey) {

    }
}
