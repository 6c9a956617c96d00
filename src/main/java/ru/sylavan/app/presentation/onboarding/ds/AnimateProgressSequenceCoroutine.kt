package ru.sylavan.app.presentation.onboarding.ds

import g1.b_2
import g1.p_2
import androidx.compose.runtime.MutableState as t1_2

private suspend fun animateProgressSequence(
    progress: b_2<Float, p_2>,
    indicator: t1_2
) {
    // The reset to 0 must finish before resuming, so the animation always restarts from the
    // beginning.
    progress.f(0f)
    resumeAnimation(progress, indicator)
}
