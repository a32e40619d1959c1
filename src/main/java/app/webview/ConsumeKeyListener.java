/*
 * Dialog key listener that consumes every key event, so keys such as back never reach the dialog's
 * own handling.
 */
package app.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    public static final ConsumeKeyListener instance = new ConsumeKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
