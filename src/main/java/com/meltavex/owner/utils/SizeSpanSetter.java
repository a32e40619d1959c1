/*
 * Callback for SpanBuilder.spanMatches that marks each reported range of the owner's text with an
 * AbsoluteSizeSpan of size, which that span treats as pixels.
 */
package com.meltavex.owner.utils;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public final class SizeSpanSetter implements SpanBuilder.SpanRangeCallback {
  public final SpanBuilder owner;

  public final int size;

  @Override
  public final void onSpanRange(int start, int end) {
    owner.builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  public SizeSpanSetter(SpanBuilder owner, int size) {
    this.owner = owner;
    this.size = size;
  }
}
