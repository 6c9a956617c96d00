package app.push2

import ru.sylavan.app.domain.PushTokenInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PushTokenSendContinuation(
    private val interactor: PushTokenInteractor,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    companion object {
        private const val MASK_31 = Int.MIN_VALUE
    }

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this frame as resumed, so the suspend function reuses it and
        // reads the stored result instead of starting over.
        this.label = label or MASK_31
        return interactor.sendPushTokenToServer(false, null, this)
    }
}
