/*
 * Holds the saved state of one suspended updateEmptyAddress call on a ContextInteractor. Its
 * fields keep the interactor and the address across suspension points. invokeSuspend records the
 * resumed value and calls back into the function, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.domain.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.context.Address

// Suspension state of ContextInteractor.updateEmptyAddress; resuming re-enters that function.
@DebugMetadata(
    c = "ru.sylavan.app.domain.context.ContextInteractor",
    f = "ContextInteractor.kt",
    l = [ 256, 265 ],
    m = "updateEmptyAddress"
)
final class UpdateEmptyAddressContinuation(
    val interactor: ContextInteractor,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    var interactorRef: ContextInteractor? = null

    var addressRef: Address? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // Setting the sign bit marks this call as a resume, so the re-entered function reuses this
        // object and its label instead of starting over.
        label = label or Int.MIN_VALUE
        return (ContextInteractor::updateEmptyAddress as (ContextInteractor, Address?, Continuation<Any?>) -> Any?)(interactor, null, this)
    }
}
