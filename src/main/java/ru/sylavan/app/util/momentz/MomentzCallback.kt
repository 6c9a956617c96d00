package ru.sylavan.app.util.momentz

import android.view.View

/**
 * What a Momentz player tells its host (written from its implementation, OnboardingFragment).
 */
interface MomentzCallback {
    /** A story is shown; currentIndex counts from 0. */
    fun onNextCalled(view: View, momentz: Momentz, currentIndex: Int)

    /** Playback was stopped before the stories ended. */
    fun onAbortPlaying()

    /** The last story has been shown for its whole duration. */
    fun done()
}
