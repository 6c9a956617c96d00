/*
 * String callback that ignores its argument and has no effect.
 */
package app.cart.screen

object StringConsumerNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
