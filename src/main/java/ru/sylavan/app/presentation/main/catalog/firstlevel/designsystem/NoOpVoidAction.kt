/*
 * Singleton no-argument action that does nothing when called.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

private object NoOpVoidAction : () -> Unit {
    override fun invoke() { }
}
