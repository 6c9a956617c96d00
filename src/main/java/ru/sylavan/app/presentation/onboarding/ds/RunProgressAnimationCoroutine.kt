package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun runProgressAnimation(progress: Animatable<Float, AnimationVector1D>) {
    // Only calls stop on progress and passes no arguments.
    progress.stop()
}
