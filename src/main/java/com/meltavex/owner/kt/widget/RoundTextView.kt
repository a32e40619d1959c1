/*
 * Gives a text view a background built in code from styled attributes: a solid fill or a gradient
 * of two or three stops, per-corner radii, an optional border, and separate pressed and disabled
 * looks. setAttributeSet copies the attributes into fields and then calls drawBackgroundDrawable.
 * That method fills a StateListDrawable from getShapeDrawable and getGradientDrawable, and with
 * the click effect on it wraps the list in a ripple clipped by getMaskDrawable. Values changed
 * later through the public properties or setters show only after redraw.
 */
package com.meltavex.owner.kt.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meltavex.owner.R

class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Solid fill used when no gradient is set; throughout this class 0 means unset, so a fully
     * transparent color cannot be picked.
     */
    private var normalColor = 0
    private var disableColor = 0
    /**
     * Disabled gradient ends, used only when both are nonzero; otherwise disableColor fills the
     * disabled state.
     */
    private var disableStartColor = 0
    private var disableEndColor = 0
    var pressedColor = 0
    /**
     * A gradient is drawn only when both startColor and endColor are nonzero; a nonzero midColor
     * adds a third stop.
     */
    var startColor = 0
    var endColor = 0
    private var midColor = 0
    /**
     * Pressed gradient ends, used only without the click effect and only when both are nonzero.
     */
    private var startPressedColor = 0
    private var endPressedColor = 0
    /**
     * The border is drawn only when borderWidth, in pixels, is nonzero.
     */
    var borderColor = 0
    var borderWidth = 0
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomLeftRadius = 0
    private var bottomRightRadius = 0
    var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    /**
     * When true, pressed feedback comes from a ripple instead of pressed-state colors.
     */
    private var enableClickEffect = false

    /**
     * Without attrs, the attribute read and the first draw are skipped, so a view built in code
     * has no custom background until redraw.
     */
    init {
        if (attrs != null) {
            setAttributeSet(context, attrs)
        }
    }

    private fun drawBackgroundDrawable() {
        // pressed, disabled, default
        val state = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        // StateListDrawable uses the first state set that matches, so states are added as pressed,
        // then disabled, then the empty default set; the default set matches everything and must
        // come last.
        val stateListDrawable = StateListDrawable()
        var background: Drawable = stateListDrawable
        // Example: start red, end blue and mid 0 give two stops, and any nonzero mid gives three.
        // If either end is 0, the solid-color path is used instead.
        val colorArray = if (startColor != 0 && endColor != 0) {
            if (midColor == 0) {
                intArrayOf(startColor, endColor)
            } else {
                intArrayOf(startColor, midColor, endColor)
            }

        } else {
            null
        }

        // Ripple branch: no pressed state is added, because the ripple gives the pressed feedback.
        if (enableClickEffect) {
            if (colorArray != null) {
                // The disabled look is a gradient only when both disabled ends are set; otherwise
                // it is a solid disableColor shape.
                if (disableStartColor == 0 || disableEndColor == 0) {
                    addState(
                        stateListDrawable,
                        state[1],
                        getShapeDrawable(
                            disableColor,
                            topLeftRadius,
                            topRightRadius,
                            bottomRightRadius,
                            bottomLeftRadius,
                            borderWidth,
                            borderColor
                        )
                    )
                } else {
                    addState(
                        stateListDrawable,
                        state[1],
                        getGradientDrawable(
                            intArrayOf(disableStartColor, disableEndColor),
                            topLeftRadius,
                            topRightRadius,
                            bottomRightRadius,
                            bottomLeftRadius
                        )
                    )
                }

                addState(
                    stateListDrawable,
                    state[2],
                    getGradientDrawable(
                        colorArray,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius
                    )
                )
            } else {
                // Solid shapes only; getShapeDrawable returns null when a state has neither fill
                // nor border color, addState then leaves that state out, and a disabled view falls
                // through to the default shape.
                addState(
                    stateListDrawable,
                    state[1],
                    getShapeDrawable(
                        disableColor,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        borderWidth,
                        borderColor
                    )
                )

                addState(
                    stateListDrawable,
                    state[2],
                    getShapeDrawable(
                        normalColor,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        borderWidth,
                        borderColor
                    )
                )
            }
            // Uses the platform light ripple color over the state list; the mask keeps the ripple
            // inside the rounded corners.
            background = RippleDrawable(
                ColorStateList.valueOf(context.resources.getColor(R.color.ripple_material_light)),
                background,
                getMaskDrawable(0, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
            )
        } else if (colorArray != null) {
            // When either pressed end is 0, no pressed state is added and pressing keeps the
            // default gradient.
            if (startPressedColor != 0 && endPressedColor != 0) {
                addState(
                    stateListDrawable,
                    state[0],
                    getGradientDrawable(
                        intArrayOf(startPressedColor, endPressedColor),
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius
                    )
                )
            }
            if (disableStartColor != 0 && disableEndColor != 0) {
                addState(
                    stateListDrawable,
                    state[1],
                    getGradientDrawable(
                        intArrayOf(disableStartColor, disableEndColor),
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius
                    )
                )
            } else {
                addState(
                    stateListDrawable,
                    state[1],
                    getShapeDrawable(
                        disableColor,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        borderWidth,
                        borderColor
                    )
                )
            }

            addState(
                stateListDrawable,
                state[2],
                getGradientDrawable(
                    colorArray,
                    topLeftRadius,
                    topRightRadius,
                    bottomRightRadius,
                    bottomLeftRadius
                )
            )
        } else {
            // With pressedColor 0 there is no pressed state, so the normal shape stays while
            // pressed.
            if (pressedColor != 0) {
                addState(
                    stateListDrawable,
                    state[0],
                    getShapeDrawable(
                        pressedColor,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        borderWidth,
                        borderColor
                    )
                )
            }
            addState(
                stateListDrawable,
                state[1],
                getShapeDrawable(
                    disableColor,
                    topLeftRadius,
                    topRightRadius,
                    bottomRightRadius,
                    bottomLeftRadius,
                    borderWidth,
                    borderColor
                )
            )
            addState(
                stateListDrawable,
                state[2],
                getShapeDrawable(
                    normalColor,
                    topLeftRadius,
                    topRightRadius,
                    bottomRightRadius,
                    bottomLeftRadius,
                    borderWidth,
                    borderColor
                )
            )
        }
        // Replaces any background set earlier, including one from XML.
        setBackground(background)
    }

    /**
     * Builds a gradient along orientation from the given stops and corner radii, with a solid
     * border when borderWidth is nonzero. Returns null only when startColor and endColor are both
     * 0, whatever colorArray holds.
     */
    private fun getGradientDrawable(
        colorArray: IntArray?, topLeftRadius: Int, topRightRadius: Int, bottomRightRadius: Int,
        bottomLeftRadius: Int
    ): GradientDrawable? {
        if (startColor == 0 && endColor == 0) {
            return null
        }
        val g = GradientDrawable(orientation, colorArray)
        var topLeft = topLeftRadius.toFloat()
        val topLeftArray = arrayOf(topLeft, topLeft)
        val topRight = topRightRadius.toFloat()
        val topRightArray = arrayOf(topRight, topRight)
        val bottomRight = bottomRightRadius.toFloat()
        val bottomRightArray = arrayOf(bottomRight, bottomRight)
        val bottomLeft = bottomLeftRadius.toFloat()
        val bottomLeftArray = arrayOf(bottomLeft, bottomLeft)
        // cornerRadii takes eight floats, an x,y pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left; radius 10 on every corner gives ten eight times.
        g.cornerRadii =
            ((topLeftArray.toFloatArray() + topRightArray.toFloatArray()) + bottomRightArray.toFloatArray()) + bottomLeftArray.toFloatArray()

        if (borderWidth != 0) {
            // Dash width and gap of 0 give a solid line.
            g.setStroke(borderWidth, borderColor, 0f, 0f)
        }
        return g
    }

    /**
     * Only the mask's shape matters to the ripple, so an opaque fill over the same rounded
     * rectangle keeps the ripple inside the visible background.
     */
    private fun getMaskDrawable(
        color: Int, topLeftRadius: Int, topRightRadius: Int, bottomRightRadius: Int,
        bottomLeftRadius: Int
    ): Drawable {
        val topLeft = topLeftRadius.toFloat()
        val topLeftArray = arrayOf(topLeft, topLeft)
        val topRight = topRightRadius.toFloat()
        val topRightArray = arrayOf(topRight, topRight)
        val bottomRight = bottomRightRadius.toFloat()
        val bottomRightArray = arrayOf(bottomRight, bottomRight)
        val bottomLeft = bottomLeftRadius.toFloat()
        val bottomLeftArray = arrayOf(bottomLeft, bottomLeft)
        val array: FloatArray =
            ((topLeftArray.toFloatArray() + topRightArray.toFloatArray()) + bottomRightArray.toFloatArray()) + bottomLeftArray.toFloatArray()
        // Null inset and inner radii give a plain filled rounded rectangle.
        val shape = RoundRectShape(array, null, null)
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.shape = shape
        shapeDrawable.paint.color = Color.parseColor("#000000")
        shapeDrawable.paint.style = Paint.Style.FILL
        return shapeDrawable

    }

    /**
     * Rounded shape with an optional fill and border; returns null when color and borderColor are
     * both 0, so addState drops that state. Example: color 0, a set borderColor and borderWidth 2
     * give an outline with no fill.
     */
    private fun getShapeDrawable(
        color: Int, topLeftRadius: Int, topRightRadius: Int, bottomRightRadius: Int,
        bottomLeftRadius: Int, borderWidth: Int, borderColor: Int
    ): GradientDrawable? {
        if (color == 0 && borderColor == 0) {
            return null
        }
        val topLeft = topLeftRadius.toFloat()
        val topLeftArray = arrayOf(topLeft, topLeft)
        val topRight = topRightRadius.toFloat()
        val topRightArray = arrayOf(topRight, topRight)
        val bottomRight = bottomRightRadius.toFloat()
        val bottomRightArray = arrayOf(bottomRight, bottomRight)
        val bottomLeft = bottomLeftRadius.toFloat()
        val bottomLeftArray = arrayOf(bottomLeft, bottomLeft)
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadii =
            ((topLeftArray.toFloatArray() + topRightArray.toFloatArray()) + bottomRightArray.toFloatArray()) + bottomLeftArray.toFloatArray()
        if (color != 0) {
            shapeDrawable.setColor(color)
        }
        if (borderWidth != 0) {
            shapeDrawable.setStroke(borderWidth, borderColor, 0f, 0f)
        }
        return shapeDrawable
    }

    /**
     * Each getColor or getDimensionPixelOffset index selects the styleable entry stored in the
     * field on the same line, and every missing entry falls back to 0.
     */
    private fun setAttributeSet(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView)
        normalColor = a.getColor(12, 0)
        disableColor = a.getColor(4, 0)
        disableStartColor = a.getColor(6, 0)
        disableEndColor = a.getColor(5, 0)
        pressedColor =
            a.getColor(13, 0)
        startColor = a.getColor(15, 0)
        endColor = a.getColor(8, 0)
        midColor = a.getColor(11, 0)
        startPressedColor =
            a.getColor(16, 0)
        endPressedColor = a.getColor(9, 0)
        borderWidth = a.getDimensionPixelOffset(1, 0)
        borderColor = a.getColor(0, 0)
        val radius = a.getDimensionPixelOffset(14, 0)
        topLeftRadius = a.getDimensionPixelOffset(17, 0)
        topRightRadius = a.getDimensionPixelOffset(18, 0)
        bottomLeftRadius =
            a.getDimensionPixelOffset(2, 0)
        bottomRightRadius =
            a.getDimensionPixelOffset(3, 0)
        enableClickEffect = a.getBoolean(7, false)
        // A positive overall radius overrides all four corner values; radius 8 with a top-left
        // value of 20 gives 8 on every corner.
        if (radius > 0) {
            topLeftRadius = radius
            topRightRadius = radius
            bottomLeftRadius = radius
            bottomRightRadius = radius
        }
        // Values outside 0 to 7 leave orientation at LEFT_RIGHT.
        when (a.getInt(10, 0)) {
            0 -> orientation = GradientDrawable.Orientation.TOP_BOTTOM
            1 -> orientation = GradientDrawable.Orientation.TR_BL
            2 -> orientation = GradientDrawable.Orientation.RIGHT_LEFT
            3 -> orientation = GradientDrawable.Orientation.BR_TL
            4 -> orientation = GradientDrawable.Orientation.BOTTOM_TOP
            5 -> orientation = GradientDrawable.Orientation.BL_TR
            6 -> orientation = GradientDrawable.Orientation.LEFT_RIGHT
            7 -> orientation = GradientDrawable.Orientation.TL_BR
        }
        // Recycled before drawing, because every value has already been copied into fields.
        a.recycle()
        drawBackgroundDrawable()
    }

    /**
     * Switches to the solid path by clearing both gradient ends, and returns this for chaining;
     * the change shows only after redraw.
     */
    fun setNormalColor(normalColor: Int): RoundTextView {
        this.normalColor = normalColor
        startColor = 0
        endColor = 0
        return this
    }

    /**
     * Sets all four corners to one value; call redraw afterwards to show it.
     */
    fun setRadius(radius: Int) {
        bottomRightRadius = radius
        bottomLeftRadius = bottomRightRadius
        topRightRadius = bottomLeftRadius
        topLeftRadius = topRightRadius
    }

    /**
     * Skips null drawables, so a state with nothing to draw is never registered.
     */
    private fun addState(stateListDrawable: StateListDrawable, stateSet: IntArray, drawable: Drawable?) {
        if (drawable != null) {
            stateListDrawable.addState(stateSet, drawable)
        }
    }

    fun redraw() {
        drawBackgroundDrawable()
    }
}
