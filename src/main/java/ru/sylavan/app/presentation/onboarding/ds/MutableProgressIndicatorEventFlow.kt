/*
 * Wraps a mutable, nullable state flow of progress indicator states.
 */
package ru.sylavan.app.presentation.onboarding.ds

import kotlinx.coroutines.flow.MutableStateFlow

data class MutableProgressIndicatorEventFlow(
    val flow: MutableStateFlow<ProgressIndicatorState?>,
)
