/*
 * Indexed by SpanUtil.Which ordinal, FIRST, LAST and ALL get 1, 2 and 3; a constant missing at
 * runtime raises NoSuchFieldError, which leaves its slot at 0.
 */
package com.meltavex.owner.utils;

/**
 * 存储枚举SpanUtil.Which的ordinal与switch分支的对应关系
 */
public final class SpanWhichOrdinalMap {
  public static final int[] whichValues = new int[SpanUtil.Which.values().length];

  static {
    try {
      whichValues[SpanUtil.Which.FIRST.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      whichValues[SpanUtil.Which.LAST.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      whichValues[SpanUtil.Which.ALL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
