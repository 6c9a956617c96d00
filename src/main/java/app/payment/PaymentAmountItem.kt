/*
 * Holds a displayable amount and its numeric value, with an optional old amount and details.
 */
package app.payment

data class PaymentAmountItem(
    val amount: TextSource,
    val longAmount: Long,
    val oldAmount: TextSource? = null,
    val details: TextSource? = null
)
