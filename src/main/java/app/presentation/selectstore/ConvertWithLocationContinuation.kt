/*
 * Holds the saved state of one suspended convertWithLocation call on a SelectStoreViewModel,
 * keeping the view model and an item list in its fields. invokeSuspend stores the resumed value,
 * flags a resume and calls the function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.presentation.selectstore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import ru.sylavan.app.presentation.auth.selectstore.SelectStoreViewModel

// Suspension state of SelectStoreViewModel.convertWithLocation; resuming re-enters that function.
@DebugMetadata(
    c = "ru.sylavan.app.presentation.auth.selectstore.SelectStoreViewModel",
    f = "SelectStoreViewModel.kt",
    l = [ 105 ],
    m = "convertWithLocation"
)
final class ConvertWithLocationContinuation(
    val viewModel: SelectStoreViewModel,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    var modelRef: SelectStoreViewModel? = null

    var itemsRef: List<*>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // Without this bit, the function would not recognise this object as its own resume state.
        label = label or Int.MIN_VALUE
        return (SelectStoreViewModel::convertWithLocation as (SelectStoreViewModel, List<*>?, Continuation<Any?>) -> Any?)(viewModel, null, this)
    }
}
