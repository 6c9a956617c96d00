package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$OnboardingFragmentDSKt` {
    /**
     * Built once and shared, so every caller gets the same instance and the key 134548707 stays
     * fixed.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(134548707, false, OnboardingFragmentDSLambda)
}
