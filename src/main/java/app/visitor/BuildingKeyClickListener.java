/*
 * Click listener for BuildingKeyActivity in which the which value picks the action. 0 goes back, 1
 * applies the select-all checkbox, and any other value returns the chosen keys as a RESULT_OK
 * result and finishes the activity.
 */
package app.visitor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.ui.visitors_invited.BuildingKeyActivity;
import com.meltavex.owner.utils.ToastUtil;

import app.task.SelectAllKeysTask;

import java.util.List;

public class BuildingKeyClickListener implements View.OnClickListener {

    public final int which;
    public final BuildingKeyActivity activity;

    public BuildingKeyClickListener(BuildingKeyActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The checked state is read now and handed to the posted SelectAllKeysTask, so the task
                // sees the state at click time.
                boolean isCheck = activity.binding.selectAllCheckBox.isChecked();
                activity.binding.selectAllCheckBox.post(new SelectAllKeysTask(activity, isCheck, 1));
                break;
            default:
                String keyId = "";
                // When selection is enabled and nothing is selected, a toast asks the user to
                // choose a key and the activity stays open.
                if (activity.selectable && activity.adapter.getSelectedList().size() == 0) {
                    ToastUtil.showMessageAsync("请选择钥匙");
                    break;
                }
                // key_id comes from the first entry of the view model's whole key list, not from
                // the selection. With keys [A, B] and only B selected, key_id is still A's keyid.
                // A null or empty list leaves key_id as the empty string.
                List<KeyInfoBean> keys = activity.viewModel.keys;
                if (keys != null && keys.size() > 0) {
                    keyId = activity.viewModel.keys.get(0).keyid;
                }
                Intent intent = new Intent();
                intent.putExtra("keyList", activity.adapter.getSelectedKeys());
                intent.putExtra("key_id", keyId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }
}
