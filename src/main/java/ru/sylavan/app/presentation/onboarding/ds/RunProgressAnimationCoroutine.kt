package ru.sylavan.app.presentation.onboarding.ds

import g1.b_2
import g1.p_2

private suspend fun runProgressAnimation(progress: b_2<Float, p_2>) {
    // Only calls g on progress and passes no arguments.
    progress.g()
}
