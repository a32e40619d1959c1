/*
 * Handles clicks on the picture browsing screen. Type 0 goes back. Type 1 opens a confirm dialog
 * whose confirm action is another instance of this class with type 2. Type 2, or any other value,
 * deletes the picture on the current pager page. A deletion sets deleted on the activity, and
 * updatePictures runs afterwards in every case.
 */
package app.report.evaluate;

import android.view.View;
import com.meltavex.owner.R;

import com.meltavex.owner.ui.mine_report.PictureBrowsingActivity;

import app.dialog.DialogUtils;

/**
 * 图片浏览页面的点击事件处理器
 */
public class PictureBrowseClickListener implements View.OnClickListener {
    public final int type;
    public final PictureBrowsingActivity activity;

    public PictureBrowseClickListener(PictureBrowsingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // 返回按钮
                activity.onBackPressed();
                return;
            case 1: {
                // 删除按钮 - 显示确认对话框
                String title = activity.getString(R.string.tip_to_delete_pic);
                PictureBrowseClickListener confirmListener = new PictureBrowseClickListener(activity, 2);
                DialogUtils.createConfirmDialog(activity,
                        title,
                        activity.getString(R.string.cancel),
                        activity.getString(R.string.confirm),
                        confirmListener
                );
                return;
            }
            default:
                // 确认删除当前图片
                if (!activity.imgPaths.isEmpty()) {
                    // The pager index is used as the list index, so pager pages must map one to
                    // one onto imgPaths. updatePictures still runs when the list was already
                    // empty.
                    int currentItem = activity.binding.viewPager.getCurrentItem();
                    activity.imgPaths.remove(currentItem);
                    activity.deleted = true;
                }
                activity.updatePictures();
                return;
        }
    }
}
