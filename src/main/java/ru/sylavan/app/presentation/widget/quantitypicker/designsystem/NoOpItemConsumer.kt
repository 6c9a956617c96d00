package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import i4.n0_2

/**
 * Accepts a cart item and drops it without effect.
 */
object NoOpItemConsumer : (n0_2) -> Unit {
    override fun invoke(cartItem: n0_2) = Unit
}
