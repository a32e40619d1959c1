/*
 * A custom view that draws a horizontal step bar: one circle per title, lines between neighbouring
 * circles, a number in each circle except the last, which gets a check mark, and an ellipsized
 * label under each circle. Its state is the title list and completedStep, a count of finished
 * steps clamped to 0..size. Steps whose 1-based position is at most completedStep, and the lines
 * leading into them, use the theme color. Settings come from XML attributes in init or from the
 * setters, which all invalidate; setters that can change the step count also request layout,
 * because the measured width depends on it.
 */
package com.meltavex.owner.kt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.meltavex.owner.R

import kotlin.math.max

/**
 * 通用步骤条控件。
 *
 * 支持任意步骤数量，可通过 XML 或代码动态设置步骤、当前进度以及配色。
 * 前置步骤显示数字，完结步骤显示对勾，已完成步骤会填充主题色，文字颜色可独立配置。
 */
class CommonStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The outer circle fills the full radius and the inner one 72% of it, so the outer circle
     * shows as a ring around the inner fill.
     */
    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val numberPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Reused and reset on each drawCheck call, so no path is allocated while drawing.
     */
    private val checkPath = Path()

    /**
     * The default is a single blank title, which means one step.
     */
    private var stepTitles: List<String> = listOf("")
    /**
     * A count rather than an index: 0 means nothing is finished and stepTitles.size means every
     * step is.
     */
    private var completedStep: Int = 1

    private var themeColor: Int = Color.parseColor("#FFB36B")
    private var pendingColor: Int = Color.parseColor("#BDBDBD")
    private var lineColor: Int = Color.parseColor("#E6E6E6")
    /**
     * Follows the theme color unless it is set separately.
     */
    private var completeTextColor: Int = themeColor
    private var pendingTextColor: Int = Color.parseColor("#666666")

    private var circleSize: Float = dp(50f)
    private var textSize: Float = sp(14f)
    private var numberTextSize: Float = sp(18f)
    private var lineWidth: Float = dp(1f)
    private var textMargin: Float = dp(10f)

    init {
        attrs?.let {
            // 以下数字为 R.styleable.CommonStepView 中各属性的索引
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CommonStepView)
            // A non-blank titles string wins; the step count is used only when there is no titles
            // string and the count differs from the current size.
            val titlesAttr = typedArray.getString(12)
            // Falls back to the current size (1), so an attribute value of 1 keeps the single
            // blank title.
            val stepCountAttr = typedArray.getInt(2, stepTitles.size)
            when {
                !titlesAttr.isNullOrBlank() -> stepTitles = parseTitles(titlesAttr)
                stepCountAttr > 0 && stepCountAttr != stepTitles.size -> {
                    stepTitles = createDefaultTitles(stepCountAttr)
                }
            }

            completedStep = typedArray.getInt(3, completedStep)
            themeColor = typedArray.getColor(11, themeColor)
            pendingColor = typedArray.getColor(7, pendingColor)
            lineColor = typedArray.getColor(4, lineColor)
            // Falls back to the themeColor just read at index 11, not to its own earlier value.
            completeTextColor = typedArray.getColor(1, themeColor)
            pendingTextColor = typedArray.getColor(8, pendingTextColor)
            circleSize = typedArray.getDimension(0, circleSize)
            textSize = typedArray.getDimension(10, textSize)
            numberTextSize = typedArray.getDimension(6, numberTextSize)
            lineWidth = typedArray.getDimension(5, lineWidth)
            textMargin = typedArray.getDimension(9, textMargin)
            typedArray.recycle()
        }

        // Clamped after the titles are settled, e.g. completedStep 5 with 3 titles becomes 3.
        completedStep = completedStep.coerceIn(0, stepTitles.size)

        numberPaint.textSize = numberTextSize
        labelPaint.textSize = textSize
        linePaint.strokeWidth = lineWidth
        // The check-mark stroke has a fixed width and is not read from attributes.
        checkPaint.strokeWidth = dp(3f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 3 steps with 50dp circles and no padding gives 150dp + 2 × 42dp = 234dp.
        val desiredWidth = (
            paddingLeft +
                paddingRight +
                (circleSize * stepTitles.size) +
                (maxOf(stepTitles.size - 1, 0) * dp(42f))
            ).toInt()

        // The height is one circle, the margin and one line of label text.
        val desiredHeight = (
            paddingTop +
                paddingBottom +
                circleSize +
                textMargin +
                labelPaint.fontSpacing
            ).toInt()

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stepTitles.isEmpty()) return

        val totalSteps = stepTitles.size
        val availableWidth = width - paddingLeft - paddingRight
        if (availableWidth <= 0) return

        // Each step gets an equal slot of the actual width, with its circle centered in the slot:
        // width 300 with 3 steps gives a gap of 100 and centers at 50, 150 and 250.
        val stepGap = availableWidth / totalSteps.toFloat()
        val radius = circleSize / 2f
        val innerRadius = radius * 0.72f
        val circleCenterY = paddingTop + radius
        // The ascent is negative, so subtracting it puts the top of the text textMargin below the
        // bottom of the circle.
        val labelCenterY = circleCenterY + radius + textMargin - labelPaint.fontMetrics.ascent

        drawLines(canvas, totalSteps, stepGap, radius, circleCenterY)

        stepTitles.forEachIndexed { index, title ->
            val cx = paddingLeft + stepGap * (index + 0.5f)
            // With completedStep 2, the steps at indices 0 and 1 are filled.
            val isCompleted = (index + 1) <= completedStep
            drawCircle(canvas, cx, circleCenterY, radius, innerRadius, isCompleted)

            // The last step always shows a check mark, whether or not it is completed.
            if (index == totalSteps - 1) {
                drawCheck(canvas, cx, circleCenterY, innerRadius)
            } else {
                drawNumber(canvas, cx, circleCenterY, index + 1)
            }

            drawLabel(canvas, title, cx, labelCenterY, stepGap, isCompleted)
        }
    }

    /**
     * Same effect as setCurrentStep.
     */
    fun setCompletedStep(step: Int) {
        setCurrentStep(step)
    }

    fun setCurrentStep(step: Int) {
        completedStep = step.coerceIn(0, stepTitles.size)
        invalidate()
    }

    fun setSteps(titles: List<String>, completedStep: Int = this.completedStep) {
        // Blank titles are dropped, and an all-blank list falls back to one default title; the
        // clamp then uses the new size.
        stepTitles = titles.filter { it.isNotBlank() }.ifEmpty { createDefaultTitles(1) }
        this.completedStep = completedStep.coerceIn(0, stepTitles.size)
        requestLayout()
        invalidate()
    }

    fun setStepCount(count: Int) {
        // Counts below 1 become 1, and any custom titles are replaced with generated ones.
        val actualCount = max(count, 1)
        stepTitles = createDefaultTitles(actualCount)
        completedStep = completedStep.coerceIn(0, actualCount)
        requestLayout()
        invalidate()
    }

    fun setTextColors(completeColor: Int, pendingColor: Int) {
        completeTextColor = completeColor
        pendingTextColor = pendingColor
        invalidate()
    }

    fun setThemeColor(color: Int) {
        themeColor = color
        // This also overwrites any label color set earlier through setTextColors.
        completeTextColor = color
        invalidate()
    }

    fun setPendingColor(color: Int) {
        pendingColor = color
        invalidate()
    }

    fun setLineColor(color: Int) {
        lineColor = color
        invalidate()
    }

    private fun drawLines(
        canvas: Canvas,
        totalSteps: Int,
        stepGap: Float,
        radius: Float,
        circleCenterY: Float
    ) {
        if (totalSteps <= 1) return

        val gap = dp(8f)
        for (index in 0 until totalSteps - 1) {
            // Each line runs from 8dp past one circle's edge to 8dp before the next one, and is
            // skipped when the slot is too narrow for that.
            val startX = paddingLeft + stepGap * (index + 0.5f) + radius + gap
            val endX = paddingLeft + stepGap * (index + 1.5f) - radius - gap
            if (startX >= endX) continue

            // The segment at index i joins steps i+1 and i+2 (1-based) and is colored only when
            // the later step is done, so completedStep 2 colors just the first segment.
            val isCompletedSegment = (index + 2) <= completedStep
            linePaint.color = if (isCompletedSegment) themeColor else lineColor
            canvas.drawLine(startX, circleCenterY, endX, circleCenterY, linePaint)
        }
    }

    private fun drawCircle(
        canvas: Canvas,
        cx: Float,
        cy: Float,
        radius: Float,
        innerRadius: Float,
        isCompleted: Boolean
    ) {
        // Completed steps get a theme-colored ring at alpha 0.28; pending steps use a fixed color
        // instead of pendingColor.
        outerCirclePaint.color = if (isCompleted) withAlpha(themeColor, 0.28f) else Color.parseColor("#E6E6E6")
        innerCirclePaint.color = if (isCompleted) themeColor else pendingColor

        canvas.drawCircle(cx, cy, radius, outerCirclePaint)
        canvas.drawCircle(cx, cy, innerRadius, innerCirclePaint)
    }

    private fun drawNumber(canvas: Canvas, cx: Float, cy: Float, stepNumber: Int) {
        // Centers the digits vertically: with ascent -20 and descent 5, the baseline is cy + 7.5.
        val baseline = cy - (numberPaint.descent() + numberPaint.ascent()) / 2f
        canvas.drawText(stepNumber.toString(), cx, baseline, numberPaint)
    }

    private fun drawCheck(canvas: Canvas, cx: Float, cy: Float, innerRadius: Float) {
        checkPath.reset()
        // The points scale with the inner radius, so the check mark grows with circleSize.
        checkPath.moveTo(cx - innerRadius * 0.42f, cy - innerRadius * 0.04f)
        checkPath.lineTo(cx - innerRadius * 0.12f, cy + innerRadius * 0.32f)
        checkPath.lineTo(cx + innerRadius * 0.48f, cy - innerRadius * 0.38f)
        canvas.drawPath(checkPath, checkPaint)
    }

    private fun drawLabel(
        canvas: Canvas,
        title: String,
        cx: Float,
        baseline: Float,
        stepGap: Float,
        isCompleted: Boolean
    ) {
        labelPaint.color = if (isCompleted) completeTextColor else pendingTextColor
        // Labels wider than the slot minus 4dp are cut at the end with an ellipsis; a negative
        // width is clamped to 0.
        val maxTextWidth = max(stepGap - dp(4f), 0f)
        val ellipsizedText = TextUtils.ellipsize(
            title,
            labelPaint,
            maxTextWidth,
            TextUtils.TruncateAt.END
        ).toString()
        canvas.drawText(ellipsizedText, cx, baseline, labelPaint)
    }

    private fun parseTitles(titles: String): List<String> {
        // Splits on both ASCII and full-width commas and drops empty pieces; if nothing is left,
        // one default title is used.
        return titles.split(",", "，")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .ifEmpty { createDefaultTitles(1) }
    }

    private fun createDefaultTitles(count: Int): List<String> {
        // Counts below 1 are treated as 1, and each generated title ends with its 1-based number.
        return (1..max(count, 1)).map { index -> "步骤$index" }
    }

    private fun withAlpha(color: Int, alpha: Float): Int {
        // For example, 0.28 × 255 = 71.4, which truncates to alpha 71.
        val realAlpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return Color.argb(realAlpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Converts using the current display metrics; sp values also follow the user's font scale.
     */
    private fun dp(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        resources.displayMetrics
    )

    private fun sp(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value,
        resources.displayMetrics
    )
}
