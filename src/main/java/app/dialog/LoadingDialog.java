/*
 * Keeps one shared loading spinner for the app in a static field. showLoading creates it for an
 * Activity or reuses it, and dismissLoading closes it and clears the field; until then the field
 * holds the dialog and its Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.meltavex.owner.R;

/**
 * Loading界面
 */
public final class LoadingDialog extends Dialog {
    /**
     * Replaced when showLoading is called for a different Activity, which first dismisses the old
     * dialog.
     */
    public static LoadingDialog instance;

    public static void dismissLoading() {
        Dialog instance = LoadingDialog.instance;
        if (instance != null) {
            try {
                instance.dismiss();
            } catch (Exception e) {

            }
        }
        // Cleared even when dismiss threw, so the next showLoading builds a fresh dialog.
        LoadingDialog.instance = null;
    }

    public static void showLoading(Activity activity) {
        // A finishing Activity must not show a window. An existing instance is reused only for
        // the Activity it was built with.
        if (activity.isFinishing()) {
            return;
        } else if (instance == null || instance.getOwnerActivity() != activity) {
            dismissLoading();
            instance = new LoadingDialog(activity);
            instance.setOwnerActivity(activity);
        }
        Dialog instance = LoadingDialog.instance;
        if (!instance.isShowing()) {
            try {
                instance.show();
            } catch (Exception e) {

            }
        }
    }

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading_frames);
        setCanceledOnTouchOutside(false);
        final ImageView imageView = findViewById(R.id.image);
        // The layout's image background must be an AnimationDrawable or this cast throws; its
        // frames start once, here at construction.
        AnimationDrawable mAnim = (AnimationDrawable) imageView.getBackground();
        mAnim.start();
    }
}
