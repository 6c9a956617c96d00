/*
 * Writes each AmountInfo into the total view through the spay_currency_pattern string, using the
 * amount formatted by AmountFormatter and the currency. A null currency becomes an empty string.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R

internal class TotalAmountCollector(
    private val binding: BindingHolder,
) : FlowCollector<AmountInfo> {
    override suspend fun emit(value: AmountInfo) {
        val amount = value.amount
        val currency = value.currency
        binding.total.setText(binding.total.getContext().getString(R.string.spay_currency_pattern, AmountFormatter.format(amount), currency ?: ""))
    }
}
