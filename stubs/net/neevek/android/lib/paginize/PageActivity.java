package net.neevek.android.lib.paginize;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for Paginize's PageActivity (see Page): an activity holding a stack of pages, the top
 * one on screen; back pops the top page, and with none left the activity finishes.
 */
public class PageActivity extends Activity {
    private final ArrayList<Page> pages = new ArrayList<>();
    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    public Page getTopPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    void push(Page page) {
        Page covered = getTopPage();
        if (covered != null) {
            covered.onCover();
        }
        pages.add(page);
        container.addView(page.view);
        page.onShow();
        page.onShown();
    }

    /** Takes the top page off the stack, handing data to the page it uncovers. */
    public void pop(Object data) {
        Page top = getTopPage();
        if (top == null) {
            return;
        }
        top.onHide();
        pages.remove(pages.size() - 1);
        container.removeView(top.view);
        top.onHidden();
        Page uncovered = getTopPage();
        if (uncovered != null) {
            uncovered.onUncover();
            uncovered.onUncovered(data);
        }
    }

    @Override
    public void onBackPressed() {
        Page top = getTopPage();
        if (top != null && top.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
            return;
        }
        pop(null);
        if (pages.isEmpty()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        while (!pages.isEmpty()) {
            pop(null);
        }
        super.onDestroy();
    }
}
