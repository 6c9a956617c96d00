/*
 * Draws a filled circle whose size comes from the circleDiameter attribute and whose colour starts
 * from circleColor, later replaced by setAvailability. onMeasure sizes the view to the diameter
 * plus padding and ignores the parent's measure specs, while onDraw places the circle using the
 * diameter and the padding. Until a colour is set, the paint is transparent and nothing visible is
 * drawn.
 */
package ru.sylavan.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.content.res.dpToPx

class AvailabilityCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Availability() {
        YES,
        NO,
        NOT_NOW
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    /**
     * Size in pixels, set only in init; there is no setter, so it keeps that value.
     */
    private var diameter: Int = 0

    companion object {

        const val DEFAULT_CIRCLE_DIAMETER = 8.0f
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.AvailabilityCircle, 0, 0
        ).apply {
            try {
                paint.color = getColor(R.styleable.AvailabilityCircle_circleColor, Color.TRANSPARENT)
                // Falls back to DEFAULT_CIRCLE_DIAMETER, converted from dp to pixels, when the
                // attribute is absent.
                diameter =
                    getDimensionPixelOffset(
                        R.styleable.AvailabilityCircle_circleDiameter,
                        DEFAULT_CIRCLE_DIAMETER.dpToPx()
                    )
            } finally {
                // The TypedArray must be recycled even if reading throws; finally ensures that.
                recycle()
            }
        }
    }

    @SuppressLint("NewApi")
    private fun getAvailableColor() = context.getColor(R.color.green_00ab4e)

    @SuppressLint("NewApi")
    private fun getNotAvailableColor() = context.getColor(R.color.globus_red)

    @SuppressLint("NewApi")
    private fun getNotNowColor() = context.getColor(R.color.colorPrimary)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division: an odd diameter such as 9 gives a radius of 4.
        val x: Float = (diameter / 2).toFloat() + paddingStart
        val y: Float = (measuredHeight / 2).toFloat() + paddingTop
        canvas.run {
            drawCircle(x, y, (diameter / 2).toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val horizontalPadding = paddingStart + paddingEnd
        val verticalPadding = paddingTop + paddingBottom
        // Example: a diameter of 22 with 4 px padding on each side measures 30 x 30.
        val measuredWidth = horizontalPadding + diameter
        val measuredHeight = verticalPadding + diameter
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setAvailability(availability: Availability) {
        paint.color = when (availability) {
            Availability.YES -> getAvailableColor()
            Availability.NO -> getNotAvailableColor()
            Availability.NOT_NOW -> getNotNowColor()
        }
        // Only the paint changed and the size stays the same, so a redraw is enough.
        invalidate()
    }
}
