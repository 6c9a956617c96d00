package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$ProgressStoryImage1Kt` {
    /**
     * The three keys differ, so the three lambdas are tracked as separate groups even though two
     * draw the same thing.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-490149236, false, ProgressStoryImage1Lambda0)
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-798554226, false, ProgressStoryImage1Lambda1)
    internal val lambda_3: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(-1369805459, false, ProgressStoryImage1Lambda2)
}
