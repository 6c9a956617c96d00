/*
 * A shared no-op () -> Unit singleton; invoking it does nothing.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

object UnitLambda : () -> Unit {
    override fun invoke() {}
}
