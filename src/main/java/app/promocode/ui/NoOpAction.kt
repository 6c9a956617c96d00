/*
 * A single shared zero-argument callback that does nothing when invoked, for handler slots.
 */
package app.promocode.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
