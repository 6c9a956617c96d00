/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.welvarel.ui

object EmptyCallbackLambda : () -> Unit {
    override fun invoke() {
    }
}
