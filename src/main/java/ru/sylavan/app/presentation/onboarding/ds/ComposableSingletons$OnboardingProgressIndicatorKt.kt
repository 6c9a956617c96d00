package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$OnboardingProgressIndicatorKt` {
    /**
     * A single stable instance under key 692978877, reused on every recomposition.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(692978877, false, OnboardingProgressIndicatorLambda)
}
