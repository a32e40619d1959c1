/*
 * One observer class for the evaluate screen's LiveData, with type picking the reaction. Type 0
 * shows the empty layout, 1 fills the screen from the loaded info, 2 publishes a refresh event and
 * closes, and any other type marks the evaluation as already submitted. The delivered value is
 * never read; only the fact that the LiveData changed matters.
 */
package app.report.evaluate;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.WxDisposeEmpListBean;
import com.meltavex.owner.bean.WxEvaluateInfoModel;
import com.meltavex.owner.ui.mine_report.EvaluateActivity;
import com.meltavex.owner.utils.RxBus;

import java.util.List;

/**
 * 评价页面的LiveData观察者
 */
public class EvaluateObserver implements Observer {
    public final int type;
    public final EvaluateActivity activity;

    public EvaluateObserver(EvaluateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // 根据观察者类型处理不同的事件
        switch (type) {
            case 0:
                // 空数据状态
                activity.binding.relativeLayoutOne.setVisibility(View.VISIBLE);
                activity.binding.layoutOne.setVisibility(View.GONE);
                return;
            case 1: {
                // 加载成功
                activity.evaluateInfo = activity.viewModel.evaluateInfo;
                activity.binding.relativeLayoutOne.setVisibility(View.GONE);
                activity.binding.layoutOne.setVisibility(View.VISIBLE);

                // 加载完评价信息后，初始化标签
                activity.goodTags.clear();
                activity.badTags.clear();
                activity.tagList.clear();

                // 加载评价标签列表
                List<WxEvaluateInfoModel.FeedbackListBean> feedbackList = activity.evaluateInfo.getFeedbackList();
                if (feedbackList != null && !feedbackList.isEmpty()) {
                    for (WxEvaluateInfoModel.FeedbackListBean tag : feedbackList) {
                        // Tags are split at the same threshold of 3 that onRatingChanged uses to
                        // switch tag sets: a value of 4 or 5 goes to good, and 3 or below goes to
                        // bad.
                        if (Integer.valueOf(tag.getTypeValue1()) > 3) {
                            activity.goodTags.add(tag);
                        } else {
                            activity.badTags.add(tag);
                        }
                    }
                }

                // 加载需要单独评价的关联人员
                List<WxDisposeEmpListBean> relatedStaffList = activity.evaluateInfo.getWxDisposeEmpList();
                if (relatedStaffList != null && !relatedStaffList.isEmpty()) {
                    activity.tagList.addAll(relatedStaffList);
                }

                // 更新关联人员列表
                activity.evaluateAdapter.setNewData(activity.tagList);

                // 显示或隐藏关联人员区域
                activity.binding.evaluateRecyclerView.setVisibility(activity.tagList.isEmpty() ? View.GONE : View.VISIBLE);

                // 评分默认设为5分
                activity.binding.ratingBar.setRating(5.0F);
                return;
            }
            case 2:
                // 提交成功：先发送刷新通知，再返回
                RxBus.publish(18, "success");
                activity.finish();
                return;
            default:
                // 已评价过
                activity.submitted = true;
                return;
        }
    }
}
