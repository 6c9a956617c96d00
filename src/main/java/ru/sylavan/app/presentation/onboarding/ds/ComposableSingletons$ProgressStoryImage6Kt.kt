package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$ProgressStoryImage6Kt` {
    /**
     * One stable instance per key, created once.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-829250878, false, ProgressStoryImage6Lambda0)
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-1137655868, false, ProgressStoryImage6Lambda1)
    internal val lambda_3: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-1708907101, false, ProgressStoryImage6Lambda2)
}
