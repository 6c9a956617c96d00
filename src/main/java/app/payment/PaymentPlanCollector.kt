/*
 * Turns each BNPL payment-plan response into a PaymentPlanState and forwards it to an upstream
 * collector, updating the view model's header, payment rows and bnplSelected flag along the way.
 * One of three branches runs per value. The installment schedule is shown when the plan is
 * complete and the BNPL feature is enabled by the user. The full order amount is shown with the
 * switch hidden when the plan exists but the feature is off. A plain pay or enable row is shown
 * otherwise. Each branch also sends an availability metric and sets the card view's total amount.
 */
package app.payment

import common.spay.SdkErrors
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R
import spay.sdk.domain.model.BnplMethod
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.view.BnplButtonCompositeView

class PaymentPlanCollector(
    val upstream: FlowCollector<PaymentPlanState>,
    val viewModel: PaymentViewModel,
    val cardView: PaymentDataContract,
    val configHolder: SPaySdkConfigRepository
) : FlowCollector<PaymentPlanBnplResponseBody?> {
    override suspend fun emit(value: PaymentPlanBnplResponseBody?) {
        val res = with(viewModel) {
            // The currency code comes from the current card list's order amount, falling back to
            // an empty string when any link is null.
            val currency = listOfCardsFlow.value?.orderInfo?.orderAmount?.currency ?: ""
            // A plan counts as present only if the response, its count and its payments are
            // non-null and the view model has at least one payment method.
            if (
                value?.graphBnpl?.count != null &&
                value.graphBnpl.payments != null &&
                SdkUtils.isFeatureEnabled(featureTags, BNPL, BY_USER) &&
                paymentMethods.isNotEmpty()
            ) {
                metricTracker.send(MetricEvent(event = LC_PAY_BNPL_AVAILABLE, screen = PAY_VIEW, type = LC))
                bindingHeader.value = textFromResource(R.string.spay_pay_bnpl)
                // The first installment's amount is set as the displayed total, so payments must
                // hold at least one entry here.
                val amount = value.graphBnpl.payments[0].amount
                cardView.setTotalAmount(amount)
                // Sum of all installments, formatted without the order currency; for example, four
                // installments of 250 give 1000.
                val totalAmount = value.graphBnpl.payments.sumOf { it.amount }.formatCurrency()
                bindingPayments.value = value.graphBnpl.payments.mapIndexed { i, bnpl ->
                    BnplPaymentItem(
                        bnpl.amount.formatCurrency(currency),
                        when {
                            // Only the first row of a six-part plan shows commission text; other
                            // rows, and all rows of other methods, show the total and the due
                            // date.
                            dataContract.selectedBnplMethod() is BnplMethod.SixPartPayment && i == 0 -> {
                                val commission = dataContract.sixPayCommission
                                // Commission is divided by 100 with integer division, so 15050
                                // shows as 150; zero selects the pattern without a commission.
                                if (commission != 0) {
                                    ResourceText(
                                        R.string.spay_currency_pattern_with_commission_from_total,
                                        listOf(
                                            totalAmount,
                                            "\u20bd",
                                            commission / 100,
                                            "\u20bd"
                                        )
                                    )
                                } else {
                                    ResourceText(
                                        R.string.spay_currency_pattern_with_empty_commission_from_total,
                                        listOf(totalAmount, "\u20bd")
                                    )
                                }
                            }
                            else -> {
                                ResourceText(
                                    R.string.spay_currency_pattern_from_total,
                                    listOf(totalAmount, "\u20bd", bnpl.date)
                                )
                            }
                        }
                    )
                }
                // Sets the shared static transferClick flag only for the six-part method; nothing
                // here resets it.
                if (selectedBnplMethod is BnplMethod.SixPartPayment) {
                    BnplButtonCompositeView.transferClick = true
                }
                // bnplSelected is false only in this branch; the other two branches set it to
                // true.
                bnplSelected = false
                PaymentPlanState(
                    buttonDrawable = value.buttonBnpl,
                    bnplSwitchIsShown = true,
                    bnplPayments = value.graphBnpl.payments.size.toString(),
                    bnplFirstAmount = value.graphBnpl.payments[0].amount
                )
            } else if (
                value?.graphBnpl?.count != null &&
                value.graphBnpl.payments != null &&
                !SdkUtils.isFeatureEnabled(featureTags, BNPL, BY_USER) &&
                paymentMethods.isNotEmpty()
            ) {
                metricTracker.send(MetricEvent(event = LC_PAY_BNPL_AVAILABLE, screen = PAY_VIEW, type = LC))
                bindingHeader.value = textFromResource(R.string.spay_pay_text)
                // Missing order info gives 0, which is then shown as a zero amount.
                val amount = listOfCardsFlow.value?.orderInfo?.orderAmount?.amount ?: 0L
                cardView.setTotalAmount(amount)
                bindingPayments.value =
                    listOf(
                        PaymentAmountItem(
                            amount = amount.formatCurrency(currency),
                            amountMinor = amount
                        )
                    )
                bnplSelected = true
                PaymentPlanState(buttonDrawable = value.buttonBnpl, bnplSwitchIsShown = false)
            } else {
                // Reached for a null response, a missing count or payments list, or no payment
                // methods.
                metricTracker.send(MetricEvent(event = LC_PAY_BNPL_UNAVAILABLE, screen = PAY_VIEW, type = LC))
                val amount = listOfCardsFlow.value?.orderInfo?.orderAmount?.amount ?: 0L
                cardView.setTotalAmount(amount)
                // A zero amount with binding required selects the enable header instead of the pay
                // header; for example, amount 0 with bindingIsNeeded true.
                bindingHeader.value = if (
                    amount == 0L &&
                    cardView.getMerchantInfo()?.bindingIsNeeded == true
                ) {
                    textFromResource(R.string.spay_enable_text)
                } else {
                    textFromResource(R.string.spay_pay_text)
                }

                val buttonPayment =
                    if (amount == 0L && cardView.getMerchantInfo()?.bindingIsNeeded == true)
                        PaymentAmountItem(
                            amount = PlainText(
                                (configHolder.sdkConfig ?: throw SdkErrors.configMissing)
                                    .localization.enableSPay
                            ),
                            amountMinor = 0L
                        )
                    else
                        PaymentAmountItem(
                            amount = amount.formatCurrency(currency),
                            amountMinor = amount
                        )
                bindingPayments.value = listOf(
                    buttonPayment
                )
                bnplSelected = true
                PaymentPlanState()
            }
        }
        // Exactly one state is emitted per response, after the view-model fields above have been
        // updated.
        upstream.emit(res)
    }
}
