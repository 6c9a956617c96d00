/*
 * Holds the saved state of the progress indicator's suspended resumeAnimation, and on resumption
 * stores the incoming result and calls that function again with itself as the continuation.
 */
package rt

import h2.h4_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.sylavan.app.presentation.onboarding.ds.OnboardingProgressIndicatorKt

class ResumeAnimationContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Suspension point index; its sign bit is set on resumption.
     */
    var label: Int = 0
    var result: Any? = null
    var animationState: h4_2? = null

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // Marks the call as a resumption of the suspended function
        this.label = Int.MIN_VALUE or label
        return OnboardingProgressIndicatorKt.`access$OnboardingProgressIndicator$resumeAnimation`(null, null, this)
    }
}
