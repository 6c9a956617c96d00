/*
 * A callback object with no arguments whose invoke returns without doing anything.
 */
package messages.list.ui

object EmptyUnitLambdaC : () -> Unit {
    override fun invoke() {
    }
}
