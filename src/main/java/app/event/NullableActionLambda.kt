package app.event

import z1.d2_2

/** Runs an optional callback, or calls `f(true)` on the target and returns true. */
internal class NullableActionLambda(
    private val kind: Int,
    private val target: Any?,
) : Function0<Any> {

    override fun invoke(): Any {
        // Kind 0 tolerates a null target; any other kind requires a non-null target.
        return when (kind) {
            0 -> {
                (target as Function0<Unit>?)?.invoke()
                Unit
            }
            else -> {
                (target as d2_2).f(true)
                // Returns true so the caller sees the action as handled.
                true
            }
        }
    }
}
