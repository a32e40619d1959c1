package report;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import com.meltavex.owner.ui.repair.SelectSpaceActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import java.util.List;

/**
 * A space picker's answers: mode 0 the spaces of its level, 1 the children of the picked space
 * (the next level, or, when there are none, the pick is complete and goes back to the report
 * form), any other mode a failure's message.
 */
public final class SpaceObserver implements Observer {
    public final SelectSpaceActivity activity;
    public final int mode;

    public SpaceObserver(SelectSpaceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0:
                activity.showSpaces((List<ComunityListModelBean>) value);
                return;
            case 1:
                if (!((List) value).isEmpty()) {
                    activity.onListLoaded((List<ComunityListModelBean>) value);
                    return;
                }
                Intent intent = new Intent(activity, MyReportRepairActivity.class);
                intent.putExtra("location", activity.location);
                activity.startActivity(intent);
                activity.finish();
                RxBus.publish(10, activity.location);
                return;
            default:
                ToastUtil.showMessageAsync((String) value);
        }
    }
}
