package ru.sylavan.app.util.momentz

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup

/**
 * A story player (written from its caller, OnboardingFragment): shows each story's view in the
 * container for its duration, one after another, and tells the callback which one is shown.
 * onAbort runs when playback is paused as aborted, onFinish once the last story has run its time.
 */
class Momentz(
    private val context: Context,
    private val momentzViews: List<MomentzView>,
    private val container: ViewGroup,
    private val momentzCallback: MomentzCallback,
    private val onAbort: () -> Unit,
    private val onFinish: () -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val showNext = Runnable { show(currentIndex + 1) }
    private var currentIndex = -1
    private var remainingMillis = 0L
    private var shownAt = 0L
    private var isPaused = false

    val viewCount: Int
        get() = momentzViews.size

    fun start() {
        show(0)
    }

    /**
     * Stops the current story's timer; an aborted pause also tells the host through onAbort.
     */
    fun pause(isAborted: Boolean) {
        if (isPaused || currentIndex !in momentzViews.indices) return
        isPaused = true
        handler.removeCallbacks(showNext)
        remainingMillis -= SystemClock.uptimeMillis() - shownAt
        if (isAborted) onAbort()
    }

    /**
     * Lets the current story run the rest of its time.
     */
    fun resume() {
        if (!isPaused) return
        isPaused = false
        schedule(remainingMillis.coerceAtLeast(0))
    }

    private fun show(index: Int) {
        if (index >= momentzViews.size) {
            onFinish()
            return
        }
        currentIndex = index
        val story = momentzViews[index]
        container.removeAllViews()
        container.addView(story.view)
        momentzCallback.onNextCalled(story.view, this, index)
        if (!isPaused) schedule(story.durationInSeconds * 1000L) else remainingMillis = story.durationInSeconds * 1000L
    }

    private fun schedule(millis: Long) {
        remainingMillis = millis
        shownAt = SystemClock.uptimeMillis()
        handler.postDelayed(showNext, millis)
    }
}
