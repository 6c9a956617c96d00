/*
 * Holds the saved state of one suspended convertToPresentationModels call on a
 * SelectStoreViewModel. Its fields keep the view model and an item list across the suspension
 * point. invokeSuspend records the resumed value and re-enters the function with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.presentation.selectstore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import ru.sylavan.app.presentation.auth.selectstore.SelectStoreViewModel

// Suspension state of SelectStoreViewModel.convertToPresentationModels; resuming re-enters that function.
@DebugMetadata(
    c = "ru.sylavan.app.presentation.auth.selectstore.SelectStoreViewModel",
    f = "SelectStoreViewModel.kt",
    l = [ 86 ],
    m = "convertToPresentationModels"
)
final class ConvertToPresentationModelsContinuation(
    val viewModel: SelectStoreViewModel,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    var modelRef: SelectStoreViewModel? = null

    var itemsRef: List<*>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // The sign bit tells the re-entered function that this is a resume, so it continues from
        // label rather than running afresh.
        label = label or Int.MIN_VALUE
        return (SelectStoreViewModel::convertToPresentationModels as (SelectStoreViewModel, Boolean, List<*>?, Continuation<Any?>) -> Any?)(viewModel, false, null, this)
    }
}
