/*
 * A shared (String) -> Unit that discards any text it receives.
 */
package app.ui.lambdas

internal object StringIgnoringLambda : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
