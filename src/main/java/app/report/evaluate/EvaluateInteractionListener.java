/*
 * Reacts to three inputs on the evaluate screen and writes the results into activity fields that
 * the submit click reads later. The star rating updates selectedCount and switches between the
 * good and bad tag sets. Tag selection rebuilds the list of selected ids. Grid item clicks remove
 * a picture or open the picker. The rating and tag handlers end with updateSubmitButton, so the
 * button follows the form.
 */
package app.report.evaluate;

import com.meltavex.owner.R;
import app.adapter.BaseQuickAdapter;
import android.view.View;

import com.meltavex.owner.bean.GirdImageAddBean;
import com.meltavex.owner.bean.WxDisposeEmpListBean;
import com.meltavex.owner.bean.WxEvaluateInfoModel;
import com.meltavex.owner.ui.mine_report.EvaluateActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 评价页面的交互监听器集合
 */
public class EvaluateInteractionListener implements
        MaterialRatingBar.OnRatingChangeListener,
        TagFlowLayout.OnSelectListener,
        BaseQuickAdapter.OnItemChildClickListener {

    public final EvaluateActivity activity;

    public EvaluateInteractionListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // The stored score is read before it is overwritten at the end, so the branches compare
        // old and new. For example, 2 to 4 shows good tags, 5 to 3 shows bad tags, and 4 to 5 does
        // nothing. From 0, a first rating of 2 falls through to the third branch and shows bad
        // tags.
        int previousScore = activity.selectedCount;
        int score = (int) rating;
        // 评分跨过3分时切换好评/差评标签
        if (previousScore <= 3 && score > 3) {
            activity.switchTags(true);
        } else if (previousScore > 3 && score <= 3) {
            activity.switchTags(false);
        } else if (previousScore == 0) {
            if (score > 3) {
                activity.switchTags(true);
            } else {
                activity.switchTags(false);
            }
        }
        // 首次评分时，把分数同步给还未评分的关联人员
        if (activity.selectedCount == 0 && !activity.tagList.isEmpty()) {
            for (WxDisposeEmpListBean staff : (ArrayList<WxDisposeEmpListBean>) activity.tagList) {
                if (staff.getEvaluateScore() <= 0) {
                    staff.setEvaluateScore(score);
                }
            }
            activity.evaluateAdapter.setNewData(activity.tagList);
        }
        activity.selectedCount = score;
        activity.binding.textThree.setText(String.valueOf(score));
        activity.updateSubmitButton();
    }

    /**
     * The ids of the selected tags go to selectedImages, which the submit sends as feedback.
     */
    @Override
    public void onSelected(Set<Integer> positions) {
        activity.selectedImages.clear();
        for (int position : positions) {
            activity.selectedImages.add(String.valueOf(((WxEvaluateInfoModel.FeedbackListBean) activity.selectedTags.get(position)).getId()));
        }
        activity.updateSubmitButton();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_grid_images_2: {
                // 删除图片，必要时补回添加按钮
                activity.imageList.remove(position);
                if (!activity.showAddButton) {
                    activity.showAddButton = true;
                    activity.imageList.add(new GirdImageAddBean());
                }
                activity.photoAdapter.setNewData(activity.imageList);
                break;
            }
            case R.id.viewImage:
            case R.id.addImage:
                // 选择图片，最多9张
                activity.saveStateHelper.selectSpecifiedNumberPics(AppUtils.collectImageUrls(activity.photoAdapter), 9);
                break;
            default:
                break;
        }
    }
}
