/*
 * Extension helpers for reformatting date strings, formatting prices through DecimalFormat, doing
 * BigDecimal-based arithmetic on doubles and numeric strings, styling RoundTextView, lenient
 * number parsing and reflective generic-type lookup. Each toPrice overload turns a null receiver
 * into zero, or returns null when returnNullWhenNull is set, and then passes the value to
 * formatNumber.
 */
package com.meltavex.owner.kt.ext

import com.meltavex.owner.App
import com.meltavex.owner.R
import com.meltavex.owner.kt.widget.RoundTextView
import java.lang.reflect.ParameterizedType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The value is parsed with inputFormat and printed with format. If parsing throws, including on
 * null, the input comes back unchanged, or an empty string for null.
 */
fun String?.formatDate(format: String = "yyyy年MM月dd日", inputFormat: String = "yyyy-MM-dd HH:mm:ss"): String {
    if (this == "0000-00-00 00:00:00")
        return "0000-00-00"
    val sdf: DateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
    val sdfHX: DateFormat = SimpleDateFormat(format, Locale.getDefault())
    return try {
        sdfHX.format(sdf.parse(this))
    } catch (e: Exception) {
        this ?: ""
    }
}

private fun Number.formatNumber(decimalPlaces: Int, padDecimalZeros: Boolean, roundingEnable: Boolean): String {
    require(decimalPlaces >= 0) { "decimalPlaces must not be negative" }
    // With decimalPlaces 2 the pattern is "0.00" when padding and "0.##" otherwise, so 1.5 prints
    // as "1.50" or "1.5".
    val decimalPart = when {
        decimalPlaces == 0 -> ""
        padDecimalZeros -> "." + "0".repeat(decimalPlaces)
        else -> "." + "#".repeat(decimalPlaces)
    }

    val format = DecimalFormat("0$decimalPart")
    // DOWN truncates, so 1.239 becomes "1.23", while HALF_UP gives "1.24".
    format.roundingMode = if (roundingEnable) RoundingMode.HALF_UP else RoundingMode.DOWN

    return format.format(this)
}

infix fun Double.minus(other: Double): Double {
    // Going through toString uses the shortest decimal form, so 0.3 minus 0.1 gives 0.2 instead of
    // 0.19999999999999998.
    return (BigDecimal(this.toString()).subtract(BigDecimal(other.toString()))).toDouble()
}

infix fun String?.minusD(other: String?): Double {
    // A null operand counts as "0". A non-numeric string throws NumberFormatException from
    // BigDecimal.
    return (BigDecimal(this ?: "0").subtract(BigDecimal(other ?: "0"))).toDouble()
}

infix fun Double.plus(other: Double): Double {
    return (BigDecimal(this.toString()).add(BigDecimal(other.toString()))).toDouble()
}

infix fun String?.plusD(other: String?): Double {
    return (BigDecimal(this ?: "0").add(BigDecimal(other ?: "0"))).toDouble()
}

infix fun String?.plusDS(other: String?): String {
    // The sum is returned as Double.toString, so "1" plusDS "2" gives "3.0".
    return (BigDecimal(this ?: "0").add(BigDecimal(other ?: "0"))).toDouble().toString()
}

fun RoundTextView.setEnableStyle(enable: Boolean = true, clickEnable: Boolean = false) {
    setNormalColor(App.getColorById(if (enable) R.color.colorAccent else R.color.gray_aaa))
    // With clickEnable true only the colour changes and the view stays clickable.
    if (!clickEnable)
        isEnabled = enable
    redraw()
}

fun RoundTextView.setSelectedStyle(selected: Boolean = false) {
    borderColor = App.getColorById(if (selected) R.color.colorAccent else R.color.gray_aaa)
    setTextColor(App.getColorById(if (selected) R.color.colorAccent else R.color.txt_gray_main))
    redraw()
}

fun Float?.toPrice(unit: String = "￥", decimalPlaces: Int = 2, padDecimalZeros: Boolean = true, roundingEnable: Boolean = false, returnNullWhenNull: Boolean = false): String? {
    if (this == null && returnNullWhenNull)
        return null
    // Finite floats are rebuilt from their string form, so 0.1f formats from "0.1". NaN and
    // infinities go to DecimalFormat unchanged.
    return "$unit${(this ?: 0f).let { if (it.isFinite()) BigDecimal(it.toString()) else it }.formatNumber(decimalPlaces, padDecimalZeros, roundingEnable)}"
}

fun Double?.toPrice(unit: String = "￥", decimalPlaces: Int = 2, padDecimalZeros: Boolean = true, roundingEnable: Boolean = false, returnNullWhenNull: Boolean = false): String? {
    if (this == null && returnNullWhenNull)
        return null
    return "$unit${(this
            ?: 0.0).formatNumber(decimalPlaces, padDecimalZeros, roundingEnable)}"
}

fun String?.toPrice(unit: String = "￥", decimalPlaces: Int = 2, padDecimalZeros: Boolean = true, roundingEnable: Boolean = false, returnNullWhenNull: Boolean = false): String? {
    if (this == null && returnNullWhenNull)
        return null
    // A null or unparseable string formats as zero, for example "￥0.00".
    return "$unit${this.formatDouble().formatNumber(decimalPlaces, padDecimalZeros, roundingEnable)}"
}

fun String?.formatDouble(def: Double = 0.0): Double {
    var r = def
    this?.toDoubleOrNull()?.let { r = it }
    return r
}

fun String?.formatFloat(def: Float = 0.0f): Float {
    var r = def
    this?.toFloatOrNull()?.let { r = it }
    return r
}

// Returns the first generic type argument of this object's superclass.
inline fun <reified VM> Any.getVmClazz(): VM {
    // The receiver's direct superclass must be parameterized, otherwise this cast throws
    // ClassCastException.
    return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
