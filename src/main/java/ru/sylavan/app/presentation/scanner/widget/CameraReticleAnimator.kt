package ru.sylavan.app.presentation.scanner.widget

import android.animation.ValueAnimator

/**
 * Repeating pulse of the reticle while the scanner searches (written from ScannerFragment's
 * calls): each step redraws the overlay; progress goes from 0 to 1.
 */
class CameraReticleAnimator(private val graphicOverlay: GraphicOverlay) {

    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { graphicOverlay.invalidate() }
    }

    val progress: Float
        get() = animator.animatedValue as Float

    fun start() {
        if (!animator.isRunning) animator.start()
    }

    fun cancel() {
        animator.cancel()
    }

    fun release() {
        animator.cancel()
        animator.removeAllUpdateListeners()
    }

    companion object {
        private const val DURATION_MS = 1_100L
    }
}
