package app.feedback.contacts

import c4.l0_2
import t1.e4_2

// Two lambda bodies share this class: mode 0 runs the callback held in [target];
// any other mode tells whether the text of [target] matches the text of its last layout.
final class SwitchCallback(val target: Any?, val mode: Int) : Function0<Any> {
    /**
     * Mode 0 returns Unit; other modes return a Boolean.
     */
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            else -> {
                val scope = target as e4_2
                // With no layout yet the comparison is false.
                val layoutResult = scope.b.value as l0_2?
                return scope.c == layoutResult?.a?.a
            }
        }
    }
}
