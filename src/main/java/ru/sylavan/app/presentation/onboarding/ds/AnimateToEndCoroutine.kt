/*
 * Sets progress to 1f at once through snapTo, with no animated transition.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animateToEnd(progress: Animatable<Float, AnimationVector1D>) {
    progress.snapTo(1f)
}
