/*
 * Draws the base shade and outline, then a rounded ripple around the box. The ripple widens,
 * thickens and fades as the animator's progress goes from 0 to 1, and each overlay redraw picks up
 * the current progress.
 */
package ru.sylavan.app.presentation.scanner.widget

import android.graphics.Canvas
import android.graphics.Paint

/** The reticle while searching: the box with a ripple outline that follows the animator. */
class BarcodeReticleGraphic(
    overlay: GraphicOverlay,
    private val animator: CameraReticleAnimator
) : BarcodeGraphicBase(overlay) {

    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val progress = animator.progress
        ripplePaint.color = boxPaint.color
        // The alpha is set after the colour, so it replaces the box colour's own alpha. At
        // progress 0.5 the ripple has alpha 127, a stroke of 4*2 = 8 and spreads 12 beyond each
        // side.
        ripplePaint.alpha = ((1f - progress) * 255).toInt()
        ripplePaint.strokeWidth = boxPaint.strokeWidth * (1f + progress * 2f)
        val grow = progress * RIPPLE_SPREAD
        canvas.drawRoundRect(
            boxRect.left - grow, boxRect.top - grow, boxRect.right + grow, boxRect.bottom + grow,
            RIPPLE_SPREAD, RIPPLE_SPREAD, ripplePaint
        )
    }

    companion object {
        private const val RIPPLE_SPREAD = 24f
    }
}
