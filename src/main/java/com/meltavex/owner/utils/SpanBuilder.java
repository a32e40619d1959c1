/*
 * Builds styled text in a SpannableStringBuilder through chained appends, each of which records
 * its text in lastText. appendSpan styles exactly the range it appends. setAbsoluteSize and
 * setForegroundColor style the most recent append afterwards, finding it through spanMatches and a
 * SpanRangeCallback. release empties and drops the builder, so no method may be called on the
 * instance after it.
 */
package com.meltavex.owner.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorInt;

public final class SpanBuilder {
  public SpannableStringBuilder builder;

  public CharSequence lastText;

  public SpanBuilder() {
    builder = new SpannableStringBuilder("");
  }

  public final SpanBuilder appendSpan(String appendText, Object buildSpan) {
    // For example, builder "ab" plus "cd" gives start 2 and end 4, covering only "cd".
    int start = builder.length();
    append(appendText);
    int end = builder.length();
    builder.setSpan(buildSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return this;
  }

  public final SpanBuilder append(CharSequence characters) {
    builder.append(characters);
    lastText = characters;
    return this;
  }

  public final void release() {
    builder.clearSpans();
    builder.clear();
    builder = null;
  }

  private static String foldCase(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      // Maps each char to exactly one char, so the folded text keeps every index and match offsets
      // still apply to builder; for example, 'A' becomes 'a'.
      chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
    }
    return new String(chars);
  }

  public final SpanBuilder spanMatches(String match, boolean ignoreCase, SpanUtil.Which which,
                                SpanRangeCallback callback) {
    String whole = builder.toString();
    if (ignoreCase) {
      match = foldCase(match);
      whole = foldCase(whole);
    }
    switch (which) {
      case FIRST: {
        int start = whole.indexOf(match);
        if (start == -1) {
          break;
        }
        callback.onSpanRange(start, start + match.length());
        break;
      }
      case LAST: {
        int start = whole.lastIndexOf(match);
        if (start == -1) {
          break;
        }
        callback.onSpanRange(start, start + match.length());
        break;
      }
      case ALL: {
        // Resumes after each match, so hits never overlap: "ab" in "abxab" gives 0 and 3, while
        // "aa" in "aaa" gives only 0.
        for (int index = 0; index != -1; ) {
          index = whole.indexOf(match, index);
          if (index == -1) {
            break;
          }
          callback.onSpanRange(index,
              index + match.length());
          index += match.length();
        }
      }
    }
    return this;
  }

  public final SpanBuilder setAbsoluteSize(int textSize) {
    if (lastText != null) {
      // The last append ends at the builder's end, so the last occurrence of lastText is that
      // appended text.
      this.spanMatches(lastText.toString(), false, SpanUtil.Which.LAST, new SizeSpanSetter(this,
          textSize));
    } else {
      // lastText is null until the first append, so this span covers the whole builder.
      int end = builder.length();
      builder.setSpan(new AbsoluteSizeSpan(textSize), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return this;
  }

  public final SpanBuilder setForegroundColor(@ColorInt int color) {
    if (lastText != null) {
      // Unlike setAbsoluteSize, case is folded here; folding keeps lengths, so the same final
      // segment is found.
      this.spanMatches(lastText.toString(), true, SpanUtil.Which.LAST, new ColorSpanSetter(this,
          color));
    } else {
      int end = builder.length();
      builder.setSpan(new ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return this;
  }

  public final SpanBuilder appendColored(String colored, int color) {
    this.appendSpan(colored, new ForegroundColorSpan(color));
    return this;
  }

  public final SpanBuilder appendBold(String bold) {
    this.appendSpan(bold, new StyleSpan(Typeface.BOLD));
    return this;
  }

  public final SpanBuilder appendClickable(String clickable, View.OnClickListener click) {
    this.appendSpan(clickable, new SpanUtil.MURLSpan(click));
    return this;
  }

  /**
   * Receives the start (inclusive) and end (exclusive) of one match in the builder text.
   */
  public interface SpanRangeCallback {
    void onSpanRange(int spanStart, int spanEnd);
  }
}
