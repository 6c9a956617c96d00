/*
 * Works out the bonus amount for a payment tool and strategy, and returns zero when no branch
 * applies.
 */
package app.payment

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

private suspend fun SpayContext.bonusPrecalculationCoroutine(
    paymentTool: PaymentToolInfo,
    amount: Int,
    paymentStrategy: PayStrategy
): Int {
    return when {
        // This branch is checked first, so PayWithBonuses in ONE_OF mode returns the full amount
        // before the tool type is looked at.
        paymentStrategy == PayStrategy.PayWithBonuses && isBonusPaymentEnabled(BonusPaymentMode.ONE_OF) -> amount
        paymentStrategy.toolType != SPaymentTool.PAYMENT_ACCOUNTS -> if (isFeatureEnabled(SdkFeature.S_BONUSES, null)) {
            parseIntOrZero(paymentTool.tool?.precalculateBonuses)
        } else {
            0
        }
        else -> 0
    }
}
