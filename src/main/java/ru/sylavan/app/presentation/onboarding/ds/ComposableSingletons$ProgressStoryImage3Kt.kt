package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$ProgressStoryImage3Kt` {
    /**
     * One stable instance per key, created once when the holder loads.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-1484783352, false, ProgressStoryImage3Lambda0)
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-1793188342, false, ProgressStoryImage3Lambda1)
    internal val lambda_3: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(1930527721, false, ProgressStoryImage3Lambda2)
}
