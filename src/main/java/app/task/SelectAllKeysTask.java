package app.task;

import com.meltavex.owner.ui.visitors_invited.BuildingKeyActivity;

import java.util.ArrayList;

/**
 * Posted by the building keys' select-all box once its click is handled: a checked box selects
 * every key, an unchecked one none, and the box then follows the selection.
 */
public final class SelectAllKeysTask implements Runnable {
    public final BuildingKeyActivity activity;
    public final boolean checked;
    public final int kind;

    public SelectAllKeysTask(BuildingKeyActivity activity, boolean checked, int kind) {
        this.activity = activity;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.adapter.setSelectedList(checked ? activity.keyItems : new ArrayList<>());
        activity.updateSelectAllState();
    }
}
