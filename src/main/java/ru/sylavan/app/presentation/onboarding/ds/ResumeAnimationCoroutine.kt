/*
 * Forwards progress and indicator unchanged to resumeAnimation and returns its result, giving that
 * call a separate name.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

private suspend fun resumeAnimationCoroutine(
    progress: Animatable<Float, AnimationVector1D>,
    indicator: State<suspend () -> Unit>
) = resumeAnimation(progress, indicator)
