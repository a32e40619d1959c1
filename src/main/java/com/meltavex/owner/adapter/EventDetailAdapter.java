/*
 * Renders the sections of an event detail screen in one list, picking a layout per section type:
 * report header, processing history, evaluation, event description and handling result. Each bind
 * reads the section's bean and fills its text views. Where pictures exist, it splits a
 * semicolon-separated string and shows the pieces through showImages as a four-column grid with
 * its own child-click dispatcher. Nested lists are built anew on every bind, so a recycled holder
 * shows the current section's data rather than an earlier one.
 */
package com.meltavex.owner.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ExpandableAdapter;
import app.location.system.DeviceHelper;
import app.security.SecuritySdk;
import app.ui.expandable.MultiItem;

import com.meltavex.owner.bean.DisposeResultBean;
import com.meltavex.owner.bean.EvaluateEventBean;
import com.meltavex.owner.bean.EventDesBean;
import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.bean.ProgressHistoryBean;
import com.meltavex.owner.bean.ReportBaseBean;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.EnumUtil;
import com.meltavex.owner.utils.ListDividerDecoration;
import com.meltavex.owner.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public final class EventDetailAdapter extends ExpandableAdapter {

    public EventDetailAdapter(List list) {
        super(list);
        // These type numbers must match the values convert switches on and the values the beans
        // report from getItemType.
        setLayoutId(1, R.layout.item_details_report_base);
        setLayoutId(2, R.layout.item_details_progress_history);
        setLayoutId(4, R.layout.item_details_evaluate_event);
        setLayoutId(5, R.layout.item_details_event_des);
        setLayoutId(6, R.layout.item_details_dispose_result);
    }


    public final void showImages(List<String> list, RecyclerView recyclerView) {
        // A null list leaves the RecyclerView untouched, so it keeps whatever adapter it had
        // before. An empty list still installs an empty grid.
        if (list != null) {
            BaseQuickAdapter bqa = new MultiTypeAdapter(R.layout.event_details_image_layout, list, 5);
            // The same list object goes both to the grid adapter and to the click dispatcher.
            bqa.setOnItemChildClickListener(new CallbackDispatcher(this, list, 0));
            recyclerView.setAdapter(bqa);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        MultiItem multiItem = (MultiItem) item;
        switch (multiItem.getItemType()) {
            case 1:
                EventDetailsModel eventDetailsModel = ((ReportBaseBean) multiItem)
                        .getEventDetailsModel();
                final TextView tvStatus = (TextView) holder.findView(R.id.tv_status);
                TextView tvTime = (TextView) holder.findView(R.id.send_button);
                TextView tvAddress = (TextView) holder.findView(R.id.item_details_report_base_6);
                TagFlowLayout flowLayout = (TagFlowLayout) holder.findView(R.id.i);
                TextView tvContent = (TextView) holder.findView(R.id.adapter_report_list_1);
                ImageView tvStatusSpinner = (ImageView) holder.findView(R.id.item_details_report_base_3);
                tvContent.setText(eventDetailsModel.getDescription());
                int statusType = eventDetailsModel.getStatus();
                // The status text and its colour both come from the numeric status code through
                // EnumUtil.
                tvStatus.setText((EnumUtil.ReportStatusEnum.showReportStatusByType(mContext, statusType)));
                tvStatus.setTextColor(ContextCompat.getColor(mContext,
                        EnumUtil.ReportStatusEnum.showReportColorByType(statusType)));
                // The displayed text is compared against a fixed label; when it matches, the
                // spinner image is shown in place of the status text.
                if ("进行中".equals(tvStatus.getText().toString())) {
                    tvStatusSpinner.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                }
                // The report time is formatted by SecuritySdk and then inserted into the
                // report_time_format string resource.
                String formatTime = SecuritySdk.formatDateTime(eventDetailsModel.getReportTime());
                CharSequence str = String.format(mContext.getString(
                        R.string.report_time_format), formatTime);
                tvTime.setText(str);

                String address = "";
                // Without a building name, the address is built from the space hierarchy;
                // otherwise it uses building and room. Example: community A, no building, main
                // space B, second space null and space C give "A BC". emptyIfNull keeps null parts
                // from printing as the word null.
                if (TextUtils.isEmpty(eventDetailsModel.getBuildingName())) {
                    address = eventDetailsModel.getCommunityName() + " " + emptyIfNull(eventDetailsModel.getMainSpaceName()) +
                            emptyIfNull(eventDetailsModel.getSecondSpaceName()) + emptyIfNull(eventDetailsModel.getSpaceName());
                } else {
                    address = eventDetailsModel.getCommunityName() + " "
                            + emptyIfNull(eventDetailsModel.getBuildingName()) + emptyIfNull(eventDetailsModel.getRoomNo());
                }
                tvAddress.setText(address);
                ArrayList listData = new ArrayList();
                // Only non-empty type names become tags. When neither is present, the flow layout
                // is hidden instead of showing an empty strip.
                if (!TextUtils.isEmpty(eventDetailsModel.getEventTypeName())) {
                    listData.add(eventDetailsModel.getEventTypeName());
                }
                if (!TextUtils.isEmpty(eventDetailsModel.getChildEventTypeName())) {
                    listData.add(eventDetailsModel.getChildEventTypeName());
                }
                if (!listData.isEmpty()) {
                    flowLayout.setVisibility(View.VISIBLE);
                    // View type 0 makes TagAdapter use its first tag layout.
                    flowLayout.setAdapter(new TagAdapter(mContext, listData, 0));
                    return;
                } else {
                    flowLayout.setVisibility(View.GONE);
                    return;
                }
            case 2:
                List<EventDetailsModel.WxEventProcessHistoryListBean> wxEventProcessHistoryListBeans = ((ProgressHistoryBean) multiItem).getWxEventProcessHistoryList();
                List<EventDetailsModel.WxEventProcessHistoryListBean> wxEventProcessHistoryList = new ArrayList<>();
                // Caps the history preview at three entries: five entries show the first three,
                // two show both, and none gives an empty list.
                for (int i = 0; i < 3 && i < wxEventProcessHistoryListBeans.size(); i++) {
                    wxEventProcessHistoryList.add(wxEventProcessHistoryListBeans.get(i));
                }
                EventProcessAdapter adapter = new EventProcessAdapter(wxEventProcessHistoryList);
                RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.progress_list);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                return;
            case 4:
                EvaluateEventBean evaluateEventBean = (EvaluateEventBean) multiItem;
                EventDetailsModel.WxEvaluateEventRespBean wxEvaluateEventRespBean = evaluateEventBean.getWxEvaluateEventResp();
                List<EventDetailsModel.WxEvaluateEmployeeListBean> wxEvaluateEmployeeList = evaluateEventBean.getWxEvaluateEmployeeList();

                // The same evaluation score drives both the rating and the numeric text beside it.
                holder.setRating(wxEvaluateEventRespBean.getEvaluateScore());
                holder.setText(R.id.text_three_6, String.valueOf(wxEvaluateEventRespBean.getEvaluateScore()));
                holder.setText(R.id.item_details_evaluate_event_6, wxEvaluateEventRespBean.getFeedbackContent());
                // Empty feedback hides its text view rather than leaving a blank gap.
                if (TextUtils.isEmpty(wxEvaluateEventRespBean.getFeedbackContent())) {
                    holder.findView(R.id.item_details_evaluate_event_6).setVisibility(View.GONE);
                }

                // View type 1 selects TagAdapter's second tag layout for the feedback tags.
                TagAdapter itemTagAdapter = new TagAdapter(mContext, wxEvaluateEventRespBean.getFeedbackList(), 1);
                TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.findView(R.id.item_details_evaluate_event_5);
                tagFlowLayout.setAdapter(itemTagAdapter);
                //图片
                List picsLists = AppUtils.splitSemicolon(wxEvaluateEventRespBean.getPictures());
                RecyclerView imageRecyclerView = (RecyclerView) holder.findView(R.id.local_field_count);
                showImages(picsLists, imageRecyclerView);
                // The staff evaluation list is filled only when the bean supplies one; otherwise
                // the RecyclerView keeps its earlier state.
                if (wxEvaluateEmployeeList != null) {
                    RecyclerView rvStaffEval = (RecyclerView) holder.findView(R.id.evaluate_recycler_view);
                    EmployeeEvaluationAdapter employeeEvaluationAdapter = new EmployeeEvaluationAdapter(wxEvaluateEmployeeList);
                    rvStaffEval.setLayoutManager(new LinearLayoutManager(mContext));
                    // Recycled holders keep their decorations, so adding one on every bind would
                    // stack dividers. The count check adds it only once, using the divider colour
                    // and a dp size converted to pixels.
                    if (rvStaffEval.getItemDecorationCount() == 0) {
                        rvStaffEval.addItemDecoration(new ListDividerDecoration(ContextCompat.getColor(mContext, R.color.divider_line), DeviceHelper.dpToPx(mContext, 9.7f)));
                    }
                    rvStaffEval.setAdapter(employeeEvaluationAdapter);
                }
                return;
            case 5:
                // The description section reads the same model type as the header, plus its own
                // picture string.
                EventDetailsModel eventDetailsModel1 = ((EventDesBean) multiItem).getEventDetailsModel();
                String description = eventDetailsModel1.getDescription();
                holder.setText(R.id.adapter_report_list_1, description);
                List picsLists1 = AppUtils.splitSemicolon(eventDetailsModel1.getPictures());
                showImages(picsLists1, (RecyclerView) holder.findView(R.id.item_details_event_des_3));
                return;
            case 6:
                // The handling result carries a type name, a description and its own
                // semicolon-separated picture list.
                EventDetailsModel.WxEventDisposeResultRespBean wxEventDisposeResultRespBean = (
                        (DisposeResultBean) multiItem).getWxEventDisposeResultResp();
                String typeName = wxEventDisposeResultRespBean.getTypeName();
                holder.setText(R.id.result_type, typeName);
                String disposeDescription = wxEventDisposeResultRespBean.getDisposeDescription();
                holder.setText(R.id.adapter_report_list_1, disposeDescription);
                List splitSemicolon3 = AppUtils.splitSemicolon(wxEventDisposeResultRespBean.getDisposePictures());
                RecyclerView recyclerView2 = (RecyclerView) holder.findView(R.id.result_images);
                showImages(splitSemicolon3, recyclerView2);
                return;
            // Types without a case here bind nothing.
            default:
                return;
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and empty strings, so null becomes an empty string
     * and any other value is returned unchanged.
     */
    public final String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
