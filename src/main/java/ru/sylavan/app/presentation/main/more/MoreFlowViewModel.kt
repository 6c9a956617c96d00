/*
 * Exposes a one-shot Unit event that callFeedbackSignal triggers and observers read through
 * feedbackSignal.
 */
package ru.sylavan.app.presentation.main.more

import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class MoreFlowViewModel : BaseViewModel() {
    /**
     * It is kept private, so only this view model can emit; feedbackSignal publishes the same
     * state as a read-only type.
     */
    private val mutableFeedbackSignal = OneShotMutableEventState<Unit>()
    val feedbackSignal: OneShotEventState<Unit> = mutableFeedbackSignal

    fun callFeedbackSignal() {
        mutableFeedbackSignal.call()
    }
}
