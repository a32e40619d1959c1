package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final Dialog dialog;

    public ImmersiveModeListener(Dialog dialog) {
        this.dialog = dialog;
    }

    // re-applies the full screen flags whenever the system bars change
    @Override
    public final void onSystemUiVisibilityChange(int i) {
        // Runs on every change, so the flags are set back each time anything alters them.
        this.dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
