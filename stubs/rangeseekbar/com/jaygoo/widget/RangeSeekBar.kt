// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves: a working two-thumb
// range bar. It draws a track, the chosen part of it and two thumbs; the user drags the nearer
// thumb, and each change goes to the OnRangeChangedListener (isFromUser false for setProgress).
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Reads none of the library's own XML attributes (such as rsb_min, rsb_max or rsb_mode), unlike
 * the real RangeSeekBar, which takes its range and look from them; here the range stays 0 to 100
 * until setRange is called.
 */
open class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val leftSeekBar = SeekBar()
    val rightSeekBar = SeekBar()

    var minProgress = 0f
        private set
    var maxProgress = 100f
        private set
    private var minInterval = 0f
    var steps = 0
        private set
    private var listener: OnRangeChangedListener? = null
    private var dragged: SeekBar? = null

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10f * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 2f * density
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2f * density
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    init {
        rightSeekBar.progress = maxProgress
    }

    /**
     * Accepts any values without checks, unlike the real RangeSeekBar, which throws
     * IllegalArgumentException when max is not above min, when minInterval is negative, or when
     * minInterval is not below max minus min.
     */
    fun setRange(min: Float, max: Float, minInterval: Float) {
        minProgress = min
        maxProgress = max
        this.minInterval = minInterval
        leftSeekBar.progress = leftSeekBar.progress.coerceIn(min, max)
        rightSeekBar.progress = rightSeekBar.progress.coerceIn(leftSeekBar.progress, max)
        invalidate()
    }

    fun setProgress(leftValue: Float, rightValue: Float) {
        val left = leftValue.coerceIn(minProgress, maxProgress)
        leftSeekBar.progress = left
        rightSeekBar.progress = rightValue.coerceIn(left, maxProgress)
        invalidate()
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false)
    }

    fun setSteps(steps: Int) {
        this.steps = steps
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((thumbRadius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private val trackStart: Float get() = paddingLeft + thumbRadius
    private val trackEnd: Float get() = width - paddingRight - thumbRadius

    private fun xOf(value: Float): Float {
        val span = maxProgress - minProgress
        val fraction = if (span <= 0f) 0f else (value - minProgress) / span
        return trackStart + fraction * (trackEnd - trackStart)
    }

    private fun valueOf(x: Float): Float {
        val length = trackEnd - trackStart
        val fraction = if (length <= 0f) 0f else ((x - trackStart) / length).coerceIn(0f, 1f)
        return minProgress + fraction * (maxProgress - minProgress)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(trackStart, y, trackEnd, y, trackPaint)
        val left = xOf(leftSeekBar.progress)
        val right = xOf(rightSeekBar.progress)
        canvas.drawLine(left, y, right, y, rangePaint)
        canvas.drawCircle(left, y, thumbRadius, thumbPaint)
        canvas.drawCircle(right, y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toLeft = Math.abs(event.x - xOf(leftSeekBar.progress)) <=
                    Math.abs(event.x - xOf(rightSeekBar.progress))
                dragged = if (toLeft) leftSeekBar else rightSeekBar
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, toLeft)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val thumb = dragged ?: return true
                moveThumb(event.x)
                dragged = null
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this, thumb === leftSeekBar)
            }
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val thumb = dragged ?: return
        val value = valueOf(x)
        if (thumb === leftSeekBar) {
            leftSeekBar.progress = value.coerceAtMost(rightSeekBar.progress - minInterval).coerceAtLeast(minProgress)
        } else {
            rightSeekBar.progress = value.coerceAtLeast(leftSeekBar.progress + minInterval).coerceAtMost(maxProgress)
        }
        invalidate()
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true)
    }
}
