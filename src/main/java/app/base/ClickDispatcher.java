/*
 * Routes a view click to one of many screen objects according to an integer action code fixed at
 * construction. The target is kept untyped and cast inside onClick for the chosen branch. The
 * caller must therefore pair each code with an object of the matching class, or the click throws
 * ClassCastException. Many branches finish or go back on an activity, two first publish an RxBus
 * event, one reloads report data, and any unlisted code dismisses a dialog.
 */
package app.base;

import android.view.View;

import app.dialog.UpgradeDialog;
import app.report.evaluate.ReportListFragment;
import app.report.evaluate.ReportRetryListener;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.kt.ui.payment.PaymentOverviewActivity;
import com.meltavex.owner.kt.widget.UploadFilePanelView;
import com.meltavex.owner.ui.butler_team.ButlerTeamActivity;
import com.meltavex.owner.ui.life_services.HousekeepingActivity;
import com.meltavex.owner.ui.message_notification.MessageNotificationActivity;
import com.meltavex.owner.ui.message_notification.SystematicNotificationActivity;
import com.meltavex.owner.ui.mine.SysPermissionActivity;
import com.meltavex.owner.ui.mine_report.ReportEventListActivity;
import com.meltavex.owner.ui.property_events.PropertyNoticeActivity;
import com.meltavex.owner.ui.property_events.PropertySpecialEventsActivity;
import com.meltavex.owner.ui.register.ProtocolActivity;
import com.meltavex.owner.ui.release_pass.ReleasePassActivity;
import com.meltavex.owner.ui.repair.SelectSpaceActivity;
import com.meltavex.owner.ui.select_property.SelectCityActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.widget.NetworkErrorLayout;

/**
 * 根据 action 将点击事件分发给 target
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Held as Object and cast only when clicked, so a target that does not match action fails at
     * click time, not when the dispatcher is built.
     */
    public final Object target;
    /**
     * Selects the switch branch: values 0 to 15 have their own cases, and any other value falls to
     * default.
     */
    public final int action;

    /**
     * Neither argument is validated here; a null target passes construction and only fails when a
     * branch calls a method on it.
     */
    public ClickDispatcher(Object target,int action){
        this.action= action;
        this.target=target;

    }
    @Override
    public final void onClick(View v) {

        switch (this.action){
            case 0 :
                ((BaseActivity) target).finish();
                break;
            case 1:
                PaymentOverviewActivity.onBackClick((PaymentOverviewActivity) target, v);
                break;
            case 2:
                UploadFilePanelView.handleDemoClick((UploadFilePanelView) target, v);
                break;
            case 3:
                ((ButlerTeamActivity) target).onBackPressed();
                break;
            case 4:
                ((HousekeepingActivity) target).onBackPressed();
                break;
            case 5:
                // Event code 8 is published before the activity finishes, so subscribers are
                // notified while the screen still exists.
                RxBus.publish(8, Boolean.TRUE);
                ((MessageNotificationActivity) (target)).finish();
                break;
            case 6:
                // Same pattern as case 5, but with event code 20 for the systematic notification
                // screen.
                RxBus.publish(20, Boolean.TRUE);
                ((SystematicNotificationActivity) (target)).finish();
                break;
            case 7:
                ((SysPermissionActivity) target).onBackPressed();
                break;
            case 8:
                ((ReportEventListActivity) target).onBackPressed();
                break;
            case 9:
                ((PropertyNoticeActivity) target).finish();
                break;

            case 10:
                ((PropertySpecialEventsActivity) target).finish();
                break;
            case 11:
                ((ProtocolActivity) target).onBackPressed();
                break;
            case 12:
                ((ReleasePassActivity) target).onBackPressed();
                break;
            case 13:
                ((SelectSpaceActivity) target).handleBack();
                break;
            case 14:
                ((SelectCityActivity) target).onBackPressed();
                break;
            case 15: {
                // 网络错误时点击重试，重新加载数据
                NetworkErrorLayout.OnRefreshListener listener = ((NetworkErrorLayout) target).refreshListener;
                // If no refresh listener was set, a retry click does nothing.
                if (listener != null) {
                    // Assumes the listener is a ReportRetryListener; any other listener type
                    // throws ClassCastException here.
                    ReportListFragment fragment = ((ReportRetryListener) listener).fragment;
                    // Reloads events for the fragment's current tabType, passing false as the
                    // second argument.
                    fragment.viewModel.loadEvents(fragment.tabType, false);
                }
                break;
            }
            // Catches every action outside 0 to 15, including negatives, so action 16 or -1 both
            // dismiss an UpgradeDialog target.
            default:
                ((UpgradeDialog) target).dismiss();
                break;
        }
    }
}
