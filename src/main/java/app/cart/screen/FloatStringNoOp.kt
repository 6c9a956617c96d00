/*
 * Ignores a nullable number and a nullable text; passed as onCheckOutDiscountApplied.
 */
package app.cart.screen

object FloatStringNoOp : (Float?, String?) -> Unit {
    override fun invoke(value: Float?, formatted: String?) = Unit
}
