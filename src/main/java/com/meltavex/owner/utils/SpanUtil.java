/*
 * A link span that hands clicks to a listener rather than to a URL and draws without an underline,
 * plus Which with FIRST, LAST and ALL.
 */
package com.meltavex.owner.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public final class SpanUtil {

    public static class MURLSpan extends URLSpan {
        public View.OnClickListener clickListener;

        public MURLSpan(View.OnClickListener clickListener) {
            super("");
            this.clickListener = clickListener;
        }

        @Override
        public final void onClick(View v) {
            // Clearing the highlight colour keeps tapped text from staying tinted; the cast needs
            // the span to sit in a TextView.
            if (v != null) {
                ((TextView) v).setHighlightColor(0);
            }

            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    public static enum Which {
        FIRST,
        LAST,
        ALL
    }
}
