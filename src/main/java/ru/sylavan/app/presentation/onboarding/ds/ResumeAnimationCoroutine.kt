package ru.sylavan.app.presentation.onboarding.ds

import g1.b_2
import g1.p_2
import androidx.compose.runtime.MutableState as t1_2

/**
 * Delegates straight to resumeAnimation with the same progress and indicator.
 */
private suspend fun resumeAnimationCoroutine(
    progress: b_2<Float, p_2>,
    indicator: t1_2
) = resumeAnimation(progress, indicator)
