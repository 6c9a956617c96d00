/*
 * Singleton no-argument action that does nothing when invoked and returns Unit.
 */
package ru.sylavan.app.designsystem

private object DsEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
