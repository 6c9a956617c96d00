package subscriptions

/**
 * Ничего не делает
 */
object EmptyUnitAction : () -> Unit {
    /**
     * A shared no-op for places where a non-null callback is required.
     */
    override fun invoke() {
    }
}
