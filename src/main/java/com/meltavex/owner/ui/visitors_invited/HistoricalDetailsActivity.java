/*
 * Shows one visitor invitation passed in the intent's DATA parcelable. It displays the phone, the
 * getVs_num value, the visitor name and a date, then either the pending actions or a status panel,
 * plus the user's current space. The back, share, cancel and copy buttons go to click listeners
 * bound to this activity. View-model results arrive through a dispatching observer on its live
 * data.
 */
package com.meltavex.owner.ui.visitors_invited;

import com.meltavex.owner.R;
import android.text.TextUtils;
import android.view.View;

import app.databinding.DetailBindingBase;
import app.location2.LocationUtils;
import app.base.DispatchingObserver;
import app.statusbar.StatusBarUtil;
import app.visitor.HistoricalDetailsClickListener;
import app.visitor.HistoricalDetailsViewModel;
import app.visitor.ShareResultListener;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.VisitorInvitationBean;

public class HistoricalDetailsActivity extends BaseActivity<HistoricalDetailsViewModel, DetailBindingBase> {

    /**
     * Null when the intent has no DATA extra. The invitation views then keep their layout
     * defaults, and invitationId stays null.
     */
    public VisitorInvitationBean invitation;

    /**
     * Created at the end of initView, so it is null until initView finishes.
     */
    public ShareResultListener dialog;
    public String invitationId;

    public UserInfoBean userInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_historical_details;
    }

    @Override
    public final void observeData() {
        viewModel.liveData.observe(this, new DispatchingObserver(this, 24));
    }

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.titleText.setText("\u8bbf\u5ba2\u9080\u8bf7");

        binding.toolbar.backButton.setOnClickListener(new HistoricalDetailsClickListener(this, 0));
        // The date label text depends on the same visitor-open setting that the building-key
        // screen uses to choose its key request.
        binding.dateLabel.setText(LocationUtils.isVisitorOpen() ? "\u6709\u6548\u65e5\u671f" : "\u5230\u8bbf\u65f6\u95f4");
        binding.shareButton.setOnClickListener(new HistoricalDetailsClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new HistoricalDetailsClickListener(this, 2));
        binding.copyButton.setOnClickListener(new HistoricalDetailsClickListener(this, 3));

        userInfo = LocationUtils.getUserInfo();

        invitation = getIntent().getParcelableExtra("DATA");

        if (invitation != null) {

            String phone = invitation.getPhone();
            binding.phoneText.setText(phone);

            String vsNum = invitation.getVs_num();
            binding.vsNumText.setText(vsNum);

            invitationId = invitation.getId();

            String vsTime = invitation.getVs_time();

            // When an hours count is given and the time has exactly one space between its date and
            // time parts, the time is rewritten as a start-hour to end-hour range. For example,
            // hour 09 with 3 hours becomes the date followed by 09:00~12:00. Integer.valueOf
            // throws NumberFormatException on a non-numeric count or hour.
            if (!TextUtils.isEmpty(invitation.getVs_hours_num())) {
                int vs_hours_num = Integer.valueOf(invitation.getVs_hours_num());
                if (vs_hours_num > 0 && vsTime != null) {
                    String dateTimeStr = vsTime;
                    String[] dateTimeArray = dateTimeStr.split(" ");
                    // 日期部分
                    if (dateTimeArray.length == 2) {
                        String[] hhss = dateTimeArray[1].split(":");
                        vsTime = dateTimeArray[0] + " " + hhss[0] + ":00~"
                                + (Integer.valueOf(hhss[0]) + vs_hours_num) + ":00";
                    }
                }
            }

            // 只取日期年月日
            if (null != vsTime && vsTime.length() >= 10) {
                String datePart = vsTime.substring(0, 10);
                vsTime = datePart;
            }

            binding.dateText.setText(vsTime);

            String status = invitation.getStatus();

            // Statuses 2, 3 and 4 hide the pending group and show the status panel. Status 2 gets
            // its own label and hint, 4 gets its own label but shares the other hint with 3, and 3
            // gets the remaining label. Any other status, including null, shows the pending group
            // instead.
            if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
                binding.pendingGroup.setVisibility(View.GONE);
                binding.statusGroup.setVisibility(View.VISIBLE);

                String statusLabel = "2".equals(status) ? "\u9080\u8bf7\u5df2\u53d6\u6d88"
                        : ("4".equals(status) ? "\u5df2\u6765\u8bbf" : "\u9080\u8bf7\u5df2\u5931\u6548");
                binding.statusText.setText(statusLabel);

                String hint = "2".equals(status) ? "\u5df2\u53d6\u6d88" : "\u5df2\u5931\u6548";

                binding.hintText.setText(new StringBuilder("\u5230\u8bbf\u7533\u8bf7")
                                .append(hint).append("\uff0c\u5982\u9700\u8bf7\u91cd\u65b0\u9080\u8bf7")
                                .toString());

            } else {
                binding.pendingGroup.setVisibility(View.VISIBLE);
                binding.statusGroup.setVisibility(View.GONE);
            }

            String visitorName = invitation.getVisitor_name();
            binding.visitorNameText.setText(visitorName);

        }

        // The space line is set to empty text when there is no user or space, so the layout's
        // default text is not shown.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            binding.spaceText.setText(userInfo.getUserSpace().getCommunity_name() + userInfo.getUserSpace().getBudding_name() +
                    userInfo.getUserSpace().getHouse_num());
        } else {
            binding.spaceText.setText("");
        }

        dialog = new ShareResultListener(this);
    }
}
