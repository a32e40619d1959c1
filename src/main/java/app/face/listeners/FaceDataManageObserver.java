/*
 * LiveData observer for FaceDataManageActivity whose mode chooses how an emitted value updates the
 * activity's dataList, adapter and subtitleText empty-state label. Mode 0 and the default mode
 * replace the list, the default passing it through KtExt.formateFaceData first. Mode 1 converts a
 * door-system response into list items, mode 2 applies a deletion result at activity.position,
 * mode 3 shows the empty state, mode 4 reloads, and mode 5 toasts a string. Each list-changing
 * mode edits the same dataList instance that it hands to the adapter.
 */
package app.face.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.location2.LocationUtils;

import com.meltavex.owner.bean.FaceDataManageBean;
import com.meltavex.owner.bean.TongTongFaceDataBean;
import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;
import com.meltavex.owner.utils.KtExt;
import com.meltavex.owner.utils.ToastUtil;

import java.util.List;

public final class FaceDataManageObserver implements Observer {

    public final int mode;

    public final FaceDataManageActivity activity;

    public FaceDataManageObserver(FaceDataManageActivity faceDataManageActivity, int n) {
        this.mode = n;
        this.activity = faceDataManageActivity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                List list = (List)object;
                activity.dataList.clear();
                activity.dataList.addAll(KtExt.formateFaceData(list));
                // The empty-state label shows only when the formatted list is empty.
                activity.binding.subtitleText.setVisibility(!activity.dataList.isEmpty() ? View.GONE : View.VISIBLE);
                activity.adapter.setNewData(activity.dataList);
                return;
            }
            case 1: {
                // convert the face records returned by the door system into list items
                TongTongFaceDataBean bean = (TongTongFaceDataBean)object;
                // Cleared before the success check, so a failed or empty response leaves an empty
                // list with the empty-state label visible.
                activity.dataList.clear();
                if (bean != null && bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // Each door-system record becomes one FaceDataManageBean, keeping the
                        // response order.
                        for (TongTongFaceDataBean.DataBean item : bean.getData()) {
                            FaceDataManageBean faceBean = new FaceDataManageBean();
                            faceBean.setFace_id(item.getProjectID());
                            faceBean.setFace_name(item.getPersonName());
                            faceBean.setFace_phone(item.getPhone());
                            faceBean.setFace_pic(item.getImgPath());
                            faceBean.setProjectCode(item.getProjectCode());
                            faceBean.setFaceCode(item.getFaceCode());
                            faceBean.setState(item.getStatus());
                            activity.dataList.add(faceBean);
                        }
                        // After a non-empty successful response the empty-state label is hidden.
                        activity.binding.subtitleText.setVisibility(View.GONE);
                    } else {
                        activity.binding.subtitleText.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.binding.subtitleText.setVisibility(View.VISIBLE);
                }
                activity.adapter.setNewData(activity.dataList);
                return;
            }
            case 2: {
                // result of deleting the face record at the selected position
                TongTongFaceDataBean bean = (TongTongFaceDataBean)object;
                String defaultMessage = "\u5220\u9664\u5931\u8d25\uff01";
                if (bean != null) {
                    if (bean.isSuccess()) {
                        int size = activity.dataList.size();
                        // activity.position must be set to the tapped row before the delete result
                        // arrives.
                        int position = activity.position;
                        // Guards the removal: with size 3, positions 0–2 are removed, while
                        // position 3 skips removal and falls through to the failure toast even on
                        // success.
                        if (size > position) {
                            activity.dataList.remove(position);
                            // The same list instance is already attached, so a notify is enough
                            // here.
                            activity.adapter.notifyDataSetChanged();
                            if (activity.dataList.size() == 0) {
                                // Shows the empty-state label once the last item is removed.
                                activity.binding.subtitleText.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showMessageAsync("\u5220\u9664\u6210\u529f\uff01");
                            return;
                        }
                    }
                    // Reached on failure or on an out-of-range position; shows the server message,
                    // or the fixed default when that message is empty.
                    ToastUtil.showMessageAsync(!TextUtils.isEmpty(bean.getMessage()) ? bean.getMessage() : defaultMessage);
                } else {
                    ToastUtil.showMessageAsync("\u5220\u9664\u5931\u8d25\uff01");
                }
                return;
            }
            case 5: {
                // Assumes the value is a String; any other type throws ClassCastException.
                ToastUtil.showMessageAsync((String)object);
                return;
            }
            case 4: {
                // reload the face list
                activity.viewModel.loadFaceData(LocationUtils.getProjectCode(), LocationUtils.getPhone());
                return;
            }
            case 3: {
                activity.binding.subtitleText.setVisibility(View.VISIBLE);
                return;
            }
            case 0:
                break;
        }
        // Mode 0 copies the list as delivered, with no formatting; a null or empty list shows the
        // empty-state label.
        List list = (List)object;
        activity.dataList.clear();
        if (list != null && list.size() > 0) {
            activity.dataList.addAll(list);
            activity.binding.subtitleText.setVisibility(View.GONE);
        } else {
            activity.binding.subtitleText.setVisibility(View.VISIBLE);
        }
        activity.adapter.setNewData(activity.dataList);
    }
}
