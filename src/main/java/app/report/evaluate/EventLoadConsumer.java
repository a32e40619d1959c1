/*
 * Handles one page of the event list request for ReportEventViewModel. Type 1 merges the response
 * into allEvents and signals either data or no data. Any other type handles a failure by rolling
 * back the page index or clearing the list. The append flag is fixed per request and decides
 * whether the page extends the list or replaces it.
 */
package app.report.evaluate;

import com.meltavex.owner.model.BaseResponse;

import java.util.ArrayList;
import java.util.Collection;

import rx.SchedulerProvider;
import io.reactivex.functions.Consumer;

/**
 * 事件加载结果处理器
 * type 为 1 时处理成功回调，其他值时处理失败回调
 */
public class EventLoadConsumer implements Consumer, SchedulerProvider.Callback {
    public final int type;
    public final ReportEventViewModel viewModel;
    public final boolean append;

    public EventLoadConsumer(ReportEventViewModel viewModel, boolean append, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.append = append;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 1: {
                // 成功回调
                BaseResponse response = (BaseResponse) o;
                response.getTotalCount();

                // 处理当前页的数据
                ArrayList pageData = new ArrayList<>();
                if (response.getData() != null) {
                    pageData.addAll((Collection) response.getData());
                }

                // 只有在刷新数据时才清空现有数据
                if (!append) {
                    viewModel.allEvents.clear();
                }

                // 如果当前页数据不为空，则添加到列表中
                if (!pageData.isEmpty()) {
                    viewModel.allEvents.addAll(pageData);
                    // eventList is set to the same ArrayList object as allEvents, not a copy, so
                    // later clears of allEvents also empty eventList.
                    viewModel.eventList = viewModel.allEvents;
                    // 发送有数据的刷新通知
                    viewModel.hasDataLiveData.postValue(true);
                } else {
                    // 当前页没有数据
                    viewModel.eventList = viewModel.allEvents;
                    // 发送无数据的刷新通知
                    viewModel.noDataLiveData.postValue(true);
                }
                return;
            }
            default: {
                // 失败回调
                // 只有在是分页加载（append=true）且不是第一页时才回退到上一页
                if (append && viewModel.pageIndex > 1) {
                    // 回退页码
                    viewModel.pageIndex = viewModel.pageIndex - 1;
                    // 通知加载更多失败
                    viewModel.refreshLiveData.postValue(true);
                } else {
                    // 下拉刷新失败或者第一页加载失败，显示空状态
                    viewModel.allEvents.clear();
                    viewModel.eventList = viewModel.allEvents;
                    // 发送无数据的刷新通知
                    viewModel.noDataLiveData.postValue(true);
                }
                return;
            }
        }
    }
}
