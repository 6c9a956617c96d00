package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$ProgressStoryImage2Kt` {
    /**
     * Each of the three keys must stay unique within this holder.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(1160017354, false, ProgressStoryImage2Lambda0)
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(851612364, false, ProgressStoryImage2Lambda1)
    internal val lambda_3: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(280361131, false, ProgressStoryImage2Lambda2)
}
