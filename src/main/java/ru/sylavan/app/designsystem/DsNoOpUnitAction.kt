/*
 * Shared object implementing a no-argument action that has no effect when called.
 */
package ru.sylavan.app.designsystem

private object DsNoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
