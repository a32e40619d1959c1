/*
 * Builds the service evaluation screen: initView themes the status bar, sets the title and
 * attaches a click listener to the back button and to each of four cells. Three of those listeners
 * are ServiceEvaluateClickListener instances, each holding the activity and a distinct index from
 * 0 to 3. The companion holds static handlers that take the activity and the clicked view. They
 * finish the screen, open the butler team or property evaluation screens, or open the satisfaction
 * survey in a web page.
 */
package com.meltavex.owner.ui.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.meltavex.owner.databinding.ActivityServiceEvaluateBinding
import com.meltavex.owner.kt.base.act.BaseVBActivity
import com.meltavex.owner.ui.butler_team.ButlerTeamActivity
import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationActivity
import com.meltavex.owner.utils.ToastUtil
import com.umeng.analytics.MobclickAgent
import app.location2.LocationUtils
import app.statusbar.StatusBarUtil
import app.housekeeping.order.NavigationClickListener

/**
- 服务评价(管家团队、物业评价、客户满意度调查)
 */
class ServiceEvaluateActivity : BaseVBActivity<ActivityServiceEvaluateBinding>() {

    /**
     * Returns the generated binding's inflate function as a reference instead of inflating a view
     * here.
     */
    override fun getVBInflate():(LayoutInflater)->ActivityServiceEvaluateBinding{
        return ActivityServiceEvaluateBinding::inflate
    }


    override fun initView() {
        // The translucent status bar is paired with the toolbar's statusBarView, and dark icons
        // are set so they stay readable over it.
        StatusBarUtil.setTranslucentStatus(this,binding.toolbar.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbar.titleText.text="服务评价"

        binding.toolbar.backButton.setOnClickListener(ServiceEvaluateClickListener(this, 0))
        // Clicks on this cell are consumed without any action
        binding.cellSecond.setOnClickListener(NavigationClickListener.EVALUATE)
        binding.cellThird.setOnClickListener(ServiceEvaluateClickListener(this, 1))
        binding.cellFirst.setOnClickListener(ServiceEvaluateClickListener(this, 2))
        binding.cellFourth.setOnClickListener(ServiceEvaluateClickListener(this, 3))
    }

    override fun initData() {
    }


    companion object {
        @JvmStatic
        fun onBackClick(activity: ServiceEvaluateActivity, view: View) = activity.finish()

        @JvmStatic
        fun onButlerTeamClick(activity: ServiceEvaluateActivity, view: View) {
            // The analytics event is recorded before the screen starts, so it is logged on every
            // click.
            MobclickAgent.onEvent(activity, "P_butlerTeam")
            activity.startActivity(Intent(activity, ButlerTeamActivity::class.java))
        }

        @JvmStatic
        fun onPropertyEvaluationClick(activity: ServiceEvaluateActivity, view: View) =
            activity.startActivity(Intent(activity, PropertyEvaluationActivity::class.java))

        @JvmStatic
        fun onCustomerSatisfactionClick(activity: ServiceEvaluateActivity, view: View) {
            val surveyLink = LocationUtils.getSurveyLink()
            // With no survey link, only a toast is shown: home info's survey_msg, or "暂无" when
            // home info or its message is null.
            if (surveyLink.isNullOrEmpty()) {
                ToastUtil.showMessageAsync(LocationUtils.getHomeInfo()?.survey_msg ?: "暂无")
            } else {
                val userBean = LocationUtils.getUserInfo()
                // For example, link S, user_id 7, servicecenter_id 3 and pksmallarea 9 give
                // "S?user_id=7&sc_id=3&com_id=9".
                var url="$surveyLink?user_id=${userBean.user_id}&sc_id=${userBean.userSpace.servicecenter_id}&com_id=${userBean.userSpace.pksmallarea}"
                // Visitors get no house_id, so only non-visitor URLs carry the current house.
                if (!LocationUtils.isVisitor(LocationUtils.getUserInfo())) {
                    url += "&house_id=${LocationUtils.getHouseId()}"
                }
                activity.gotoWeb("客户满意度调查", url)
            }
        }

        /** The empty cell's click (app/housekeeping/order/NavigationClickListener), which does nothing. */
        @JvmStatic
        fun onEmptyClick(view: View) {
        }
    }
}
