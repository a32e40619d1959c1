/*
 * Observer for the edit-profile LiveData, with the action number picking the reaction. Actions 0
 * and 1 toast the posted string as it is. Any other action ignores the value and toasts the
 * save_succeed resource.
 */
package app.account;


import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.mine.MineEditInfoActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.Objects;

public final class MineEditInfoObserver implements Observer {
    public final int action;
    public final MineEditInfoActivity activity;

    public MineEditInfoObserver(MineEditInfoActivity mineEditInfoActivity, int action) {
        this.action = action;
        this.activity = mineEditInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                String str = (String) obj;
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync(str);
                return;
            case 1:
                String str2 = (String) obj;
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync(str2);
                return;
            default:
                // obj is never read here, so TRUE or any other posted value gives the same toast.
                ToastUtil.showMessageAsync(activity.getString(R.string.save_succeed));
                return;
        }
    }
}
