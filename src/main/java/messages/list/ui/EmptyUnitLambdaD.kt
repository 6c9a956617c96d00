/*
 * A callback singleton with no arguments whose invoke body is left empty.
 */
package messages.list.ui

object EmptyUnitLambdaD : () -> Unit {
    override fun invoke() {
    }
}
