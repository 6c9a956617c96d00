package ru.sylavan.app.presentation.scanner.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * Shades the overlay outside the reticle box and outlines the box (written from its callers; the
 * box is the one BarcodeReticleOverlay draws, calculateReticleRect).
 */
open class BarcodeGraphicBase(overlay: GraphicOverlay) : GraphicOverlay.Graphic(overlay) {

    protected val boxRect: RectF = getBarcodeReticleBox(overlay)

    private val shadePaint = Paint().apply { color = Color.argb(153, 0, 0, 0) }

    protected val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(64, 0, 0, 0)
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }

    override fun draw(canvas: Canvas) {
        val shade = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), Path.Direction.CW)
            addRoundRect(boxRect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW)
        }
        canvas.drawPath(shade, shadePaint)
        canvas.drawRoundRect(boxRect, CORNER_RADIUS, CORNER_RADIUS, boxPaint)
    }

    companion object {
        private const val CORNER_RADIUS = 16f
        private const val STROKE_WIDTH = 4f

        /** The reticle box in the overlay's coordinates; a barcode counts only inside it. */
        fun getBarcodeReticleBox(overlay: GraphicOverlay): RectF {
            val rect = calculateReticleRect(overlay.width.toFloat(), overlay.height.toFloat())
            return RectF(rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}
