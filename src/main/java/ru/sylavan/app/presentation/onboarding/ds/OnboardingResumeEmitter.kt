/*
 * Resumes the indicator of the page held in pageState, reading the index at call time instead of
 * taking one as an argument.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

private suspend fun OnboardingResumeEmitter(
    eventFlow: ImmutableList<MutableProgressIndicatorEventFlow>,
    pageState: MutableState<Int>,
) {
    eventFlow[pageState.value]
        .flow
        .emit(ProgressIndicatorState.RESUMED)
}
