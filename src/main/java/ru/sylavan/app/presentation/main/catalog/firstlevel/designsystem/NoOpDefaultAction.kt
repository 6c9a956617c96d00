/*
 * Singleton no-argument action whose invoke has an empty body.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

private object NoOpDefaultAction : () -> Unit {
    override fun invoke() { }
}
