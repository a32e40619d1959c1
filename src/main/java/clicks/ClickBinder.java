package clicks;

import android.view.View;

import rx.functions.Action1;

/** Binds a view's clicks to an action, which receives the clicked view. */
public final class ClickBinder {

    private ClickBinder() {
    }

    @SuppressWarnings("unchecked")
    public static void bind(View view, Action1 action) {
        view.setOnClickListener(action::call);
    }
}
