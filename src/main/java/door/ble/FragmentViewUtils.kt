@file:JvmName("FragmentViewUtils")

package door.ble

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.huawei.hms.base.ui.LogUtil
import com.huawei.hms.support.log.HMSLog
import com.meltavex.owner.utils.ApiHeaders
import com.tencent.mm.opensdk.utils.Log
import com.umeng.commonsdk.debug.UMLogUtils
import com.umeng.commonsdk.debug.UMRTLog
import errors.ErrorCallback
import errors.ErrorInfo
import kotlin.jvm.internal.InlineMarker
import pipeline.LocationConfigProvider
import pipeline.LocationPipeline
import callbacks.Subscription
import callbacks.EventCallback
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects

/** Operation states: 1 = NONE, 2 = ADDING, 3 = REMOVING. */
fun getOperationStateName(state: Int): String =
    when (state) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }

/** Visibility states: 1 = REMOVED, 2 = VISIBLE, 3 = GONE, 4 = INVISIBLE. */
fun getVisibilityName(visibility: Int): String =
    when (visibility) {
        // REMOVED has no matching View constant, so visibilityToState never produces it.
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }

fun applyVisibilityOperation(visibilityObject: Int, view: View) {
    // Maps the visibility state onto the cases below
    val switchMapping = intArrayOf(1, 2, 3, 4)
    // A state of 0 stands for no state and fails with NullPointerException here, before the table
    // lookup below would run.
    if (visibilityObject == 0) {
        throw NullPointerException()
    }
    // The table is indexed by state minus one, so state 2 reads entry 1. A state beyond the
    // table's length throws ArrayIndexOutOfBoundsException, and a mapped value outside 1 to 4
    // changes nothing.
    when (switchMapping[visibilityObject - 1]) {
        1 -> {
            // A view with no parent is already detached, so removal does nothing for it.
            val parent = view.parent as ViewGroup?
            if (parent != null) {
                // The check skips building the log string when verbose logging is off.
                if (android.util.Log.isLoggable("FragmentManager", android.util.Log.VERBOSE)) {
                    android.util.Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Removing view $view " + "from container $parent",
                    )
                }
                parent.removeView(view)
            }
        }
        2 -> {
            if (android.util.Log.isLoggable("FragmentManager", android.util.Log.VERBOSE)) {
                android.util.Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to VISIBLE",
                )
            }
            view.visibility = View.VISIBLE
        }
        3 -> {
            if (android.util.Log.isLoggable("FragmentManager", android.util.Log.VERBOSE)) {
                android.util.Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to GONE",
                )
            }
            view.visibility = View.GONE
        }
        4 -> {
            if (android.util.Log.isLoggable("FragmentManager", android.util.Log.VERBOSE)) {
                android.util.Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to INVISIBLE",
                )
            }
            view.visibility = View.INVISIBLE
        }
    }
}

/**
 * This returns the same numbering used by getVisibilityName. It never returns 1 (REMOVED), and any
 * value other than these three flags throws.
 */
fun visibilityToState(visibility: Int): Int =
    when (visibility) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
    }

fun getViewFinalState(view: View): Int {
    // A fully transparent visible view counts as INVISIBLE
    return if (view.alpha == 0f && view.visibility == View.VISIBLE) {
        // 4 is the INVISIBLE code in the numbering used by getVisibilityName.
        4
    } else {
        visibilityToState(view.visibility)
    }
}

/** UMRTLog.e(tag, builder + e.message) via Throwable */
fun logThrowable(e: Throwable, builder: StringBuilder, tag: String) {
    // A null message is appended as the text "null", so the log line is still written.
    builder.append(e.message)
    UMRTLog.e(tag, builder.toString())
}

/** Puts the platform params, the action under actionKey and params as JSON under paramsKey */
fun putJsonParams(map: MutableMap<String, in String>, actionKey: String, action: String, params: Map<String, *>, paramsKey: String) {
    // Platform params go in first, so the two keys set below overwrite any platform entry with the
    // same name.
    map.putAll(ApiHeaders.getPlatformParams())
    map[actionKey] = action
    // params is serialized now; later changes to params do not reach this map.
    map[paramsKey] = Gson().toJson(params)
}

/** common String + Int */
fun concatStringInt(prefix: String, value: Int): String = prefix + value

/** Log.e via Exception + StringBuilder */
fun logException(e: Exception, builder: StringBuilder, tag: String) {
    // A null message is appended as the text "null".
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

/** Appends the RecyclerView's exception label to the builder */
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    // The caller's builder is changed in place and its full contents are returned, not just the
    // label.
    builder.append(" ").append(view).append(", adapter:").append(view.adapter)
        .append(", layout:").append(view.layoutManager).append(", context:").append(view.context)
    return builder.toString()
}

// ---------- StringBuilder one-line helpers ----------

/** String + Int concatenation through StringBuilder */
fun concatInt(prefix: String, value: Int): String =
    StringBuilder(prefix).append(value).toString()

/** String + Int concatenation through StringBuilder with trailing string */
fun concatIntWrapped(before: String, middle: Int, after: String): String =
    StringBuilder(before).append(middle).append(after).toString()

/** String + Long concatenation through StringBuilder */
fun concatLong(prefix: String, value: Long): String =
    StringBuilder(prefix).append(value).toString()

/** String + Fragment + String concatenation through StringBuilder */
fun concatFragment(before: String, fragment: Fragment, after: String): String =
    StringBuilder(before).append(fragment).append(after).toString()

/** Two-part concat */
fun concatTwo(first: String, second: String): String = StringBuilder(first).append(second).toString()

/** Umeng log URL helper */
fun appendUrl(urlPart: String, builder: StringBuilder): String =
    builder.append(UMLogUtils.makeUrl(urlPart)).toString()

/** StringBuilder append chain (Long, String) */
fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String =
    builder.append(value).append(suffix).toString()

/** StringBuilder append chain (3 String args) */
fun appendStrings(builder: StringBuilder, first: String, second: String, third: String): String =
    builder.append(first).append(second).append(third).toString()

/** StringBuilder().append chain String + Int + String */
fun newBuilderStringIntString(first: String, second: Int, third: String): StringBuilder =
    StringBuilder().append(first).append(second).append(third)

/** HashMap with two key/value pairs */
fun mapOfTwoPairs(k1: String, v1: String, k2: String, v2: String): HashMap<String, String> =
    hashMapOf(k1 to v1, k2 to v2)

/** LinkedHashMap with one key/value pair */
fun linkedMapOfPair(key: String, value: String): LinkedHashMap<String, String> =
    linkedMapOf(key to value)

/** Canvas.restoreToCount(saveCount) inside inline finally markers */
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    // This restores the canvas to the state it had when saveCount was returned by save, dropping
    // any later saves.
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(endMarker)
}

/** Reports ErrorInfo(code, desc, path) to the callback */
fun notifyError(code: Int, desc: String, path: String, callback: ErrorCallback) {
    callback.onError(ErrorInfo(code, desc, path))
}

/** HMSLog.e through StringBuilder */
fun logHmsException(e: Exception, builder: StringBuilder, tag: String) {
    // A null message is appended as the text "null".
    builder.append(e.message)
    HMSLog.e(tag, builder.toString())
}

/** Passes the exception message through the HMS UI helper */
fun showHmsError(e: Exception, builder: StringBuilder, msg: String, fromApp: Boolean) {
    builder.append(e.message)
    LogUtil.e(msg, builder.toString(), fromApp)
}

/**
 * For example, msg "count=" and value 3 are logged as "count=3".
 */
fun logHmsInfo(msg: String, value: Int, tag: String) =
    HMSLog.i(tag, msg + value)

/** Creates a pipeline; the provider itself must not be null */
fun createFromFactory(provider: LocationConfigProvider, source: Subscription?, target: EventCallback?): LocationPipeline {
    // A null provider throws NullPointerException here, before any pipeline is created.
    Objects.requireNonNull(provider)
    return LocationPipeline(source, target)
}
