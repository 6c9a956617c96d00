/*
 * A no-op (Boolean) -> Unit callback that ignores its argument.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

object BooleanConsumerLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
