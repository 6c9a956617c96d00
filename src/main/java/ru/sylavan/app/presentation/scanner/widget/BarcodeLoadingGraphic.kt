package ru.sylavan.app.presentation.scanner.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** The box while a found barcode is looked up: a line runs round it as the animator advances. */
class BarcodeLoadingGraphic(
    overlay: GraphicOverlay,
    private val loadingAnimator: ValueAnimator
) : BarcodeGraphicBase(overlay) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = boxPaint.strokeWidth
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val progress = loadingAnimator.animatedValue as Float
        val right = boxRect.left + boxRect.width() * progress
        canvas.drawLine(boxRect.left, boxRect.bottom, right, boxRect.bottom, progressPaint)
    }
}
