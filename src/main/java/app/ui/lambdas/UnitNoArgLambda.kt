/*
 * A shared no-argument callback that does nothing when it is called.
 */
package app.ui.lambdas

internal object UnitNoArgLambda : () -> Unit {
    override fun invoke() = Unit
}
