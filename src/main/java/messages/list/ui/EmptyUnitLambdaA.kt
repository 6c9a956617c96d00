/*
 * A callback singleton with no arguments whose invoke has an empty body.
 */
package messages.list.ui

object EmptyUnitLambdaA : () -> Unit {
    override fun invoke() {
    }
}
