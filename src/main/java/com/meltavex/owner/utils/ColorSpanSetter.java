/*
 * Callback for SpanBuilder.spanMatches that marks each reported start-to-end range of the owner's
 * builder text with a ForegroundColorSpan of color.
 */
package com.meltavex.owner.utils;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class ColorSpanSetter implements SpanBuilder.SpanRangeCallback {
  public final SpanBuilder owner;

  public final int color;

  @Override
  public final void onSpanRange(int start, int end) {
    owner.builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  public ColorSpanSetter(SpanBuilder owner, int color) {
    this.owner = owner;
    this.color = color;
  }
}
