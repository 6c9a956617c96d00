/*
 * Holds the bonus button's count, optional display text, switch state and zero-order flag.
 */
package app.payment

data class SpasiboButtonState constructor(
    val bonuses: Int,
    val bonusesString: String?,
    val isSwitcherOn: Boolean,
    val isZeroOrder: Boolean
)
