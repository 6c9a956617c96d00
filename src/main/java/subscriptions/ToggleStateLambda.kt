/*
 * Accepts a toggle's checked value and drops it, returning Unit without other effects.
 */
package subscriptions

/**
 * NO-OP
 */
object ToggleStateLambda : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
