/*
 * A function object whose behaviour depends on mode. In mode 0, state becomes false on resume and
 * true again on pause or dispose, so true marks the not-resumed phase.
 */
package card

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class CardLifecycleCallback(
    private val state: MutableState<Any?>,
    private val mode: Int

) : (Any?) -> Any {
    // mode 0 is the LifecycleResumeEffect body, any other mode stores the given text
    override fun invoke(arg: Any?): Any {
        return when (mode) {
            0 -> {
                // A mode-0 call with any other argument type throws ClassCastException.
                val scope = arg as LifecycleResumePauseEffectScope
                state.value = false
                // The result of onPauseOrDispose becomes the return value of invoke.
                scope.onPauseOrDispose {
                    state.value = true
                }
            }
            else -> {
                // A non-String argument throws here.
                state.value = arg as String
                Unit
            }
        }
    }
}
