package ru.sylavan.app.presentation.onboarding.ds

object `ComposableSingletons$ProgressStoryImage5Kt` {
    /**
     * This holder keeps only two entries, and neither of them is a direct image lambda.
     */
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(1507144838, false, ProgressStoryImage5Lambda0)
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        p2.a_2(935893605, false, ProgressStoryImage5Lambda1)
}
