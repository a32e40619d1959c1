/*
 * Maps a server or transport return code to a short Chinese toast and reports whether it counts as
 * a failure. Codes 2001, 2002, 2003, 1, -1 and 2 show a message and return true; any other code,
 * including 0, returns false without a toast.
 */
package com.meltavex.opendoor.commonutils;

import android.content.Context;

import com.meltavex.opendoor.commonutils.utils.T;

/**
 * 处理错误信息的工具类
 */
public class ReturnCodeUtil {
    public static boolean hasFailed(Context context, int returnCode) {
        boolean hasFailed = true;
        if (returnCode == 2001) {
            T.showShort(context, "请求异常!");
        } else if (returnCode == 2002) {
            T.showShort(context, "请求超时!");
        } else if (returnCode == 2003) {
            T.showShort(context, "网络未连接!");
        } else if (returnCode == 1) {
            T.showShort(context, "操作失败!");
        } else if (returnCode == -1) {
            T.showShort(context, "系统繁忙!");
        } else if (returnCode == 2) {
            T.showShort(context, "请求参数有误!");
        } else {
            hasFailed = false;
        }
        return hasFailed;
    }
}
