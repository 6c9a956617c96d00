/*
 * Singleton no-argument action that does nothing, for places where a callback must be supplied.
 */
package payment.method

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
