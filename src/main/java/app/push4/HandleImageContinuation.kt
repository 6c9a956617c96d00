package app.push4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption frame for a suspended handleImage call; the stage fields carry its state across
 * suspensions.
 */
internal class HandleImageContinuation(

    completion: Continuation<Any?>?,

    ) : ContinuationImpl(completion) {

    var stage1: Any? = null
    var stage2: Any? = null
    var stage3: Any? = null
    var stage4: Any? = null

    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of labelBits so the re-entered call is treated as a resume.
        labelBits = labelBits or Int.MIN_VALUE

        // Resume the interrupted suspend call
        return handleImage(null, null, null, null, this)
    }
}
