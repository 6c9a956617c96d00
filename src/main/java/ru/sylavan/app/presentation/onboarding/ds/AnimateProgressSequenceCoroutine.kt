/*
 * Snaps progress to zero, then passes it and the indicator to resumeAnimation, so each run
 * restarts from the beginning.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

private suspend fun animateProgressSequence(
    progress: Animatable<Float, AnimationVector1D>,
    indicator: State<suspend () -> Unit>
) {
    progress.snapTo(0f)
    resumeAnimation(progress, indicator)
}
