package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$ProgressStoryImage4Kt` {
    /**
     * One stable instance per key, created once.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(165383238, false, ProgressStoryImage4Lambda0)
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-143021752, false, ProgressStoryImage4Lambda1)
    internal val lambda_3: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-714272985, false, ProgressStoryImage4Lambda2)
}
