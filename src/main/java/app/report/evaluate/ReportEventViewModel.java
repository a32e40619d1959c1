/*
 * Loads the paged event list for one tab and keeps the pages accumulated so far. loadEvents picks
 * the page number, sends the request with the user's phone, and hands the outcome to
 * EventLoadConsumer. That consumer fills allEvents and posts to one of the LiveData fields that
 * ReportTabObserver reacts to.
 */
package app.report.evaluate;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.request.EventListRequest;

import app.base.BaseViewModel;
import app.listener.CallbackDispatcher;
import app.location2.LocationUtils;
import data.fetch.ApiHolder;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * 事件列表ViewModel
 */
public class ReportEventViewModel extends BaseViewModel<ApiHolder> {
    // 用户信息
    public UserInfoBean userInfo;

    // 事件相关数据
    public ArrayList eventList; // 当前显示的事件列表
    public LoganSmartService smartService;
    public ArrayList allEvents = new ArrayList<>(); // 所有加载的事件列表
    public int pageIndex = 1; // 当前页码

    // LiveData用于通知UI层数据变更
    public MutableLiveData refreshLiveData = new MutableLiveData<Boolean>();
    public MutableLiveData emptyLiveData = new MutableLiveData<Boolean>();
    public MutableLiveData noDataLiveData = new MutableLiveData<Boolean>();
    public MutableLiveData hasDataLiveData = new MutableLiveData<Boolean>();

    /**
     * 加载事件列表数据
     *
     * @param type     事件类型
     * @param isAppend 是否为加载更多
     */
    public void loadEvents(int type, boolean isAppend) {
        // 获取用户信息
        if (LocationUtils.getUserInfo() != null) {
            // The last known user info is kept when LocationUtils returns null.
            userInfo = LocationUtils.getUserInfo();
        }
        String phone = userInfo.getPhone();

        // 更新页码
        if (isAppend) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        // 异步加载数据
        compositeDisposable.add(smartService.getWXEventList(new EventListRequest(pageIndex, 16, phone, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CallbackDispatcher(new EventLoadConsumer(this, isAppend, 0), 2))
                .subscribe(new EventLoadConsumer(this, isAppend, 1), new EventLoadConsumer(this, isAppend, 2),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
