/*
 * A no-argument callback that does nothing and returns Unit.
 */
package app.auth.quickregistration

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
