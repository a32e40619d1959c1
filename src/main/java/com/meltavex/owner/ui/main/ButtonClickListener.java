/*
 * One click listener class serves several home-screen controls, chosen by the integer given at
 * construction. It can hide the bottom frame, open a satisfaction survey in the web view page,
 * hide the container frame, or open the butler team screen. Any other value launches a WeChat mini
 * program page for a community-buy tile. That case reads its data from the clicked view's tag,
 * which the caller must set to a CommunityBuyTagBean beforehand.
 */
package com.meltavex.owner.ui.main;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.bean.CommunityBuyTagBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamActivity;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.analytics.MobclickAgent;

import app.location2.LocationUtils;
import app.dialog.DialogUtils;

public final class ButtonClickListener implements View.OnClickListener {
    public final HomeMainFragment host;
    public final int clickType; // 0-hide frameBottom 1-survey 2-hide containerFrame 3-butler team other-community buy

    public ButtonClickListener(HomeMainFragment host, int clickType) {
        this.host = host;
        this.clickType = clickType;
    }

    @Override
    public void onClick(View view) {
        switch (clickType){
            case 0:
                host.binding.frameBottom.setVisibility(View.GONE);
                break;
            case 1:
                // satisfaction survey
                if (!LocationUtils.hasHouseInSameArea()){
                    DialogUtils.showAuthDialog(host.getContext());
                    return;
                }

                String surveyLink = LocationUtils.getSurveyLink();
                UserInfoBean userSpace =   LocationUtils.getUserInfo();

                if (userSpace !=null){
                    // The user id joins with '&' when the link already has a query and starts one
                    // with '?' otherwise; for example "s" becomes "s?user_id=7", and "s?a=1"
                    // becomes "s?a=1&user_id=7".
                    surveyLink = new StringBuilder(surveyLink)
                            .append(surveyLink.contains("?") ? "&" : "?")
                            .append("user_id=")
                            .append(userSpace.getUser_id())
                            .toString();
                    if (userSpace.getUserSpace() != null) {
                        surveyLink = surveyLink + "&sc_id=" + userSpace.getUserSpace().getServicecenter_id() + "&com_id=" + userSpace.getUserSpace().getPksmallarea();
                    }

                    // Only non-visitor users get the house_id parameter, and it is always added
                    // after user_id, so '&' is correct here.
                    if (!LocationUtils.isVisitor(userSpace)) {
                        surveyLink = surveyLink + new StringBuilder("&house_id=")
                                .append(LocationUtils.getHouseId())
                                .toString();
                    }
                }

                // Without user info the survey link is opened exactly as LocationUtils returned
                // it.
                Intent intent = new Intent(host.getContext(), WebViewActivity.class);
                intent.putExtra("title", "满意度调查");
                intent.putExtra("url", surveyLink);
                host.startActivity(intent);
                break;
            case 2:
                //containerFrameBtn
                host.binding.containerFrame.setVisibility(View.GONE);
                break;
            case 3:
                //linkAssisTeam
                host.startActivity(new Intent( host.requireContext(), ButlerTeamActivity.class));
                break;
            default:
                // Every clickType outside 0 to 3 lands here; HomeEventHandler creates its tile
                // listeners with 4.
                CommunityBuyTagBean goodsCategory = (CommunityBuyTagBean)view.getTag();
                //umeng 添加点击事件
                if (goodsCategory.getIndex() < host.shoppingLinkNames.length) {
                    MobclickAgent.onEvent(host.getContext(), host.shoppingLinkNames[goodsCategory.getIndex()]);
                }
                //打开小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = host.miniProgramUserName; // 填小程序原始id
                req.path = goodsCategory.getUrl();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                // The request asks WeChat to open the released build of the mini program at the
                // tile's path.
                host.wxApi.sendReq(req);
                break;
        }

    }


}
