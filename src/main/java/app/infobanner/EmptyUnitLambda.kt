/*
 * Shared function object that does nothing, for callbacks that need no action.
 */
package app.infobanner

internal object EmptyUnitLambda: () -> Unit {
    override fun invoke() = Unit
}
