/*
 * Displayed order amount with an optional previous amount, which is nullable.
 */
package app.payment

internal data class OrderAmountState(
    val amount: ResourceText,
    val oldAmount: ResourceText?,
)
