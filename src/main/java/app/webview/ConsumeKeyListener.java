package app.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meltavex.owner.ui.common_page.WebViewActivity;

/**
 * The instance is shared because it holds no state. Returning true consumes every key, including
 * back, so keys cannot dismiss the dialog.
 */
public final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    public static final ConsumeKeyListener instance = new ConsumeKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int defaultValue = WebViewActivity.defaultValue;
        return true;
    }
}
