package com.meltavex.owner.utils;

import android.content.Context;

import com.meltavex.owner.R;

/**
 * The codes are sparse (1, 3, 7, 9, 13, 15), so lookups must compare against type, never
 * ordinal().
 */
public enum EnumUtil$ReportStatusEnum {
    GENERATED(1),//已提交
    ORDERED(3),//已接单
    IN_PROGRESS(7),//处理中
    PROCESSED(9),//已处理
    EVALUATED(13), //已评价

    CLOSED(15);//已关闭

    public int type;
    private EnumUtil$ReportStatusEnum(int code) {
        this.type = code;
    }
    /**
     * Returns a color resource id. Each color is shared by two consecutive statuses, and any
     * unknown code gets the same orange as in-progress.
     */
    public static int showReportColorByType(int code) {
        if (code == GENERATED.type) {//已提交
            return R.color.cBlue;
        }
        else if (code == ORDERED.type) {//已接单
            return R.color.cBlue;
        }
        else if (code == IN_PROGRESS.type) {//处理中
            return R.color.cLightOrange;
        }
        else if (code == PROCESSED.type) {//已处理
            return R.color.cLightOrange;
        }
        else if (code == EVALUATED.type) {//已评价
            return R.color.cLightGray;
        }
        else if (code == CLOSED.type) {//已关闭
            return R.color.cLightGray;
        }
        else {
            return R.color.cLightOrange;
        }
    }
    /**
     * Returns the filter label for a status code. Any code not listed gives null, so callers must
     * handle null.
     */
    public static String showReportStatusByType(Context context,int code){
        if (code == GENERATED.type) {//已提交
            return context.getString(R.string.report_filter_all);
        }
        else if (code == ORDERED.type) {//已接单
            return context.getString(R.string.report_filter_all);
        }
        else if (code == IN_PROGRESS.type) {//处理中
            return context.getString(R.string.report_filter_on_going);
        }
        else if (code == PROCESSED.type) {//已处理
            return context.getString(2131821104);
        }
        else if (code == EVALUATED.type) {//已评价
            return context.getString(R.string.report_filter_completed);
        }
        else if (code == CLOSED.type) {//已关闭
            return context.getString(R.string.report_filter_completed);
        }
        else {
            return null;
        }
    }
}
