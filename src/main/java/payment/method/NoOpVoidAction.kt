/*
 * Singleton no-argument action whose invocation returns Unit and has no other effect.
 */
package payment.method

object NoOpVoidAction : () -> Unit {
    override fun invoke() = Unit
}
