/*
 * Enums for the main and message tabs, the report statuses and the report filter tabs.
 * ReportStatusEnum gives each constant a numeric status code (1, 3, 7, 9, 13, 15). Its two static
 * lookups turn such a code into a colour resource id or a label string by comparing it against
 * each constant's type in turn. ReportTabEnum turns a tab position into a filter constant by
 * ordinal. MainTabEnum and MessageTabEnum carry nothing beyond their order.
 */
package com.meltavex.owner.utils;

import android.content.Context;
import com.meltavex.owner.R;

public final class EnumUtil {

    public static enum MainTabEnum {
        HOME_PAGE,
        SERVER,
        GROUP_PURCHASE,MINE;
    }

    public static enum MessageTabEnum {
        FEED_BACK,
        INBOX,
        SENT;
    }

    public static enum ReportStatusEnum {
        GENERATED(1),//已提交
        ORDERED(3),//已接单
        IN_PROGRESS(7),//处理中
        PROCESSED(9),//已处理
        EVALUATED(13), //已评价

        CLOSED(15);//已关闭

        public int type;
        private ReportStatusEnum(int code) {
            this.type = code;
        }
        /**
         * Returns a colour resource id, paired by stage: 1 and 3 give blue, 7 and 9 light orange,
         * 13 and 15 light gray; any other code, such as 5, also falls to light orange.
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
         * Returns the label shown for a status code. Any code not listed gives null, so callers must
         * handle null.
         */
        public static String showReportStatusByType(Context context,int code){
            if (code == GENERATED.type) {//已提交
                return context.getString(R.string.report_status_generated);
            }
            else if (code == ORDERED.type) {//已接单
                return context.getString(R.string.report_status_ordered);
            }
            else if (code == IN_PROGRESS.type) {//处理中
                return context.getString(R.string.report_filter_on_going);
            }
            else if (code == PROCESSED.type) {//已处理
                return context.getString(R.string.to_be_evaluated);
            }
            else if (code == EVALUATED.type) {//已评价
                // Evaluated and closed share the completed label, while processed shows the
                // to-be-evaluated one.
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

    public static enum ReportTabEnum {
        ALL(1),
        ON_GOING(2),
        TO_BE_EVALUATED(3),
        COMPLETED(4);

        public int type;

        ReportTabEnum(int param) {
            type = param;
        }

        /**
         * Matches the position against ordinal, which counts from 0, not against type: position 2
         * gives TO_BE_EVALUATED, whose type is 3; 0 and any unlisted position, such as 4 or -1,
         * give ALL.
         */
        public static ReportTabEnum getParamTypeByPosType(int type) {
            if (type == ON_GOING.ordinal()) {
                return ON_GOING;
            } else if (type == TO_BE_EVALUATED.ordinal()) {
                return TO_BE_EVALUATED;
            } else if (type == COMPLETED.ordinal()) {
                return COMPLETED;
            } else {
                return ALL;
            }
        }
    }
}
