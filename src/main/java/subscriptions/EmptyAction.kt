package subscriptions

/**
 * Ничего не делает
 */
object EmptyAction : () -> Unit {
    /**
     * A shared no-op for places where a non-null callback is required.
     */
    override fun invoke() {}
}
