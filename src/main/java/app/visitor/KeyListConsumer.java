/*
 * Stores key-list responses in BuildingKeyViewModel. With which 0 the response is a KeyInfoBean
 * list used directly; any other value means face-door entries, which KtExt.translateKeyInfo
 * converts. Every path ends by posting TRUE to liveData, which can be done from any thread.
 */
package app.visitor;

import android.text.TextUtils;

import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.KtExt;
import com.meltavex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class KeyListConsumer implements Consumer {
    public final int which;
    public final BuildingKeyViewModel viewModel;

    public KeyListConsumer(BuildingKeyViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (which) {
            case 0:

                BaseResponse<List<KeyInfoBean>> result = (BaseResponse<List<KeyInfoBean>>) o;
                // A null or empty list is replaced by a fresh empty list, so this branch never
                // leaves keys null.
                if (result.getData() != null && result.getData().size() > 0) {
                    viewModel.keys = result.getData();
                } else {
                    viewModel.keys = new ArrayList<>();
                }
                viewModel.liveData.postValue(Boolean.TRUE);
                break;
            default:
                BaseResponse<List<HaiKangLanviFenBean>> doorResult = (BaseResponse<List<HaiKangLanviFenBean>>) o;
                // Only a null door list triggers a toast, showing the server message or a default
                // failure text when the message is empty. An empty but non-null list is kept with
                // no toast.
                if (doorResult.getData() != null) {
                    viewModel.faceDoors = doorResult.getData();
                } else {
                    viewModel.faceDoors = new ArrayList<>();
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(doorResult.getMessage()) ? "获取钥匙列表失败" : doorResult.getMessage());
                }

                // keys is rebuilt from faceDoors in both branches, so after a failure it holds
                // whatever translateKeyInfo makes of an empty list.
                viewModel.keys = KtExt.translateKeyInfo(viewModel.faceDoors);
                viewModel.liveData.postValue(Boolean.TRUE);

                break;
        }
    }

}
