package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import i4.n0_2

/**
 * Stateless consumer that drops its n0_2 argument.
 */
object NoOpResultConsumer2 : (n0_2) -> Unit {
    override fun invoke(p1: n0_2) = Unit
}
