package com.dalretec.miaodou.sdk.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as text. */
public class DateUtil {

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in milliseconds. */
    public static String millisToDate(long millis) {
        return getDate(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }
}
