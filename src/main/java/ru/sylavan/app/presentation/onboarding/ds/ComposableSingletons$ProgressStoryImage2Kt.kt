/*
 * Groups three composables: lambda_1 shows delivery, shopping-bag and shop icons in a row, while
 * lambda_2 and lambda_3 call ProgressStoryImage2.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable

object ComposableSingletonsProgressStoryImage2Kt {
    /**
     * The row of three icons, each separated by AppPaddings.padding.
     */
    internal val lambda_1: @Composable () -> Unit = ProgressStoryImage2Lambda0
    internal val lambda_2: @Composable () -> Unit = ProgressStoryImage2Lambda1
    internal val lambda_3: @Composable () -> Unit = ProgressStoryImage2Lambda2
}
