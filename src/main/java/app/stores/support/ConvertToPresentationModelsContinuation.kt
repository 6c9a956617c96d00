package app.stores.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListViewModelDS

/**
 * Resumption frame for a suspended convertToPresentationModels call; owner and models hold values
 * kept across the suspension.
 */
internal class ConvertToPresentationModelsContinuation(

    val viewModel: StoresListViewModelDS,
    completion: Continuation<Any?>?,

    ) : ContinuationImpl(completion) {

    var owner: StoresListViewModelDS? = null
    var models: List<*>? = null

    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of labelBits before re-entering, which marks this call as a resume of
        // this frame.
        labelBits = labelBits or Int.MIN_VALUE

        return viewModel.convertToPresentationModels(false, null, this)
    }
}
