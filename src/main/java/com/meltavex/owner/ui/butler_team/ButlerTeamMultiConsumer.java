/*
 * Adapts three different RxJava callbacks into one Consumer, with the branch fixed by the
 * constructor used. The list-and-view-model constructor (kind 0) forwards responses to
 * ButlerTeamVM.onListResponse. The presenter-and-list constructor (kind 1) posts loaded comments
 * to the presenter's commentList. The picker constructor (kind 2) acts on a permission result. The
 * roles of target and value depend on kind, so they are cast inside each branch.
 */
package com.meltavex.owner.ui.butler_team;

import android.text.TextUtils;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.PhotoPicker;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ButlerTeamMultiConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object value;

    public ButlerTeamMultiConsumer(ButlerDetailPresenter presenter, List list) {
        this.kind = 1;
        this.target = presenter;
        this.flag = false;
        this.value = list;
    }

    public ButlerTeamMultiConsumer(PhotoPicker photoPicker, Runnable action, boolean camera) {
        this.kind = 2;
        this.value = photoPicker;
        this.target = action;
        this.flag = camera;
    }

    public ButlerTeamMultiConsumer(List list, ButlerTeamVM butlerTeamVM) {
        this.kind = 0;
        this.flag = false;
        this.value = list;
        this.target = butlerTeamVM;
    }

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0:
                ButlerTeamVM.onListResponse(this.flag, (List) this.value, (ButlerTeamVM) this.target, (BaseResponse) it);
                return;
            case 1:
                {
                    ButlerDetailPresenter presenter = (ButlerDetailPresenter) this.target;
                    boolean append = this.flag;
                    List list = (List) this.value;
                    BaseResponse response = (BaseResponse) it;
                    // Success needs both code 200 and non-null data. Anything else shows the
                    // server's message, or "获取评论失败" when the message is empty.
                    if (response.getCode() == 200 && response.getData() != null) {
                        if (append) {
                            // Appending creates the list if it is null, adds the new page to it
                            // and posts that same list object.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.addAll((Collection) response.getData());
                            // postValue hands the list to the main thread, so this consumer may
                            // run on any thread.
                            presenter.commentList.postValue(list);
                        } else {
                            // Without append the server's list replaces the current comments
                            // outright.
                            presenter.commentList.postValue((List) response.getData());
                        }
                    } else {
                        ToastUtil.showMessageAsync(TextUtils.isEmpty(response.getMessage()) ? "获取评论失败"
                                : response.getMessage());
                    }
                    return;
                }
            default:
                {
                    PhotoPicker photoPicker = (PhotoPicker) this.value;
                    Runnable action = (Runnable) this.target;
                    boolean camera = this.flag;
                    Boolean granted = (Boolean) it;
                    // A granted permission runs the stored action. A denial opens the settings
                    // dialog, naming the camera or album by the camera flag.
                    if (granted) {
                        action.run();
                    } else {
                        AppUtils.showPermissionDeniedDialog(photoPicker.activity, camera ? "相机" : "相册读取");
                    }
                    return;
                }
        }
    }
}
