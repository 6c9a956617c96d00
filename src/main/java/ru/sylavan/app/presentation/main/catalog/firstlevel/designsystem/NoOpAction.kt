/*
 * Stateless no-argument action that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
