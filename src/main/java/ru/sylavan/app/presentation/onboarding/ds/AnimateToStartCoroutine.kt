package ru.sylavan.app.presentation.onboarding.ds

import g1.b_2
import g1.p_2

private suspend fun animateToStart(progress: b_2<Float, p_2>) {
    // Sets progress to 0, the start of the range.
    progress.f(0f)
}
