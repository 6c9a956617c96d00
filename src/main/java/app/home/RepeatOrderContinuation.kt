/*
 * Continuation that stores the value it is resumed with, sets a flag in label and re-enters
 * HomeViewModel.repeatOrder, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.sylavan.app.presentation.main.general.home.HomeViewModel

/**
 * Continuation that resumes [HomeViewModel.repeatOrder] after it suspends.
 */
internal class RepeatOrderContinuation(
    @JvmField val viewModel: HomeViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Nullable HomeViewModel slot that starts as null.
     */
    @JvmField
    var spilledViewModel: HomeViewModel? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value of the Result, so a failure is kept in its wrapped form rather than
        // thrown here.
        this.result = result.value
        // The OR sets the sign bit and keeps the low bits, so label 1 becomes -2147483647, and
        // masking off the sign bit gives back 1.
        label = label or Int.MIN_VALUE
        // Re-enters repeatOrder with this continuation so it resumes where it stopped.
        @Suppress("UNCHECKED_CAST")
        val repeatOrder = HomeViewModel::repeatOrder as (HomeViewModel, Any?, Continuation<Any?>) -> Any?
        return repeatOrder(viewModel, null, this)
    }

}
