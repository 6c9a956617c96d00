package productscreen

/**
 * A singleton no-argument callback whose invocation does nothing.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
