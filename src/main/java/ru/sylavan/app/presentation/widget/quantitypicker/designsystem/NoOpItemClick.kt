package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import i4.n0_2

/**
 * Click handler that ignores the scope it receives.
 */
private object NoOpItemClick : (n0_2) -> Unit {
    override fun invoke(layoutScopeParam: n0_2) {
        /* noop*/
    }
}
