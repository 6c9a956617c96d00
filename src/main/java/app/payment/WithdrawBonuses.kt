/*
 * Bonus withdrawal option that is on by default, with an amount that stays null unless set.
 */
package app.payment

public data class WithdrawBonuses(
    val isOn: Boolean = true,
    val amount: Int? = null,
)
