/*
 * Zero-argument action whose invocation does nothing and returns Unit.
 */
package app.cart.screen

object CartNoOpActionZero : () -> Unit {
    override fun invoke() = Unit
}
