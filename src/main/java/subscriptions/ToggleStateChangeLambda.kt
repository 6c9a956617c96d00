/*
 * Takes a checked state and ignores it, returning Unit, so it can fill any (Boolean) -> Unit slot.
 */
package subscriptions

/**
 * NO-OP
 */
object ToggleStateChangeLambda : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
