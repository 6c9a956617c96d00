package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$ProgressStoryImage7Kt` {
    /**
     * One stable instance per key, created once.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(820915712, false, ProgressStoryImage7Lambda0)
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(512510722, false, ProgressStoryImage7Lambda1)
    internal val lambda_3: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-58740511, false, ProgressStoryImage7Lambda2)
}
