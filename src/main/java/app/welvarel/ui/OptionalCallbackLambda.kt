package app.welvarel.ui

/**
 * Runs [callback]; with tag 0 the callback must be set, otherwise a missing one is skipped.
 */
class OptionalCallbackLambda(
    private val tag : Int,
    private val callback : (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        when (tag) {
            // With tag 0 a null callback throws NullPointerException.
            0 -> callback!!.invoke()
            else -> callback?.invoke()
        }
    }
}
