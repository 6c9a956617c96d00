/*
 * Computes how many bonuses to apply from four inputs: the selected tool, the Spasibo bonuses
 * response, a deducted flag and the cards response. An empty or missing order amount forces 0;
 * with Spasibo enabled and a non-empty order, the Spasibo figure chosen by the deducted flag is
 * used; otherwise the tool's precalculated bonuses count only when the S-bonuses flag is on and
 * the pay strategy is not payment accounts. The work runs at once and never suspends.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KProperty;

import spay.sdk.api.SPaymentTool;
import spay.sdk.domain.model.PayStrategy;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody;

public final class BonusesCalculator extends SuspendLambda implements Function5 {
    /**
     * Inputs of one call, written by invoke just before invokeSuspend reads them.
     */
    public ListOfCardsResponseBody.PaymentToolInfo.Tool L$0;
    public SpasiboBonusesResponseBody L$1;
    public boolean Z$0;
    public ListOfCardsResponseBody L$2;
    public final PaymentToolsViewModel this$0;
    public final SPayDataContract contract;

    public BonusesCalculator(PaymentToolsViewModel viewModel, SPayDataContract it, Continuation continuation) {
        // Arity 5 matches Function5: four inputs plus the continuation passed last.
        super(5, continuation);
        this.this$0 = viewModel;
        this.contract = it;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit here, which is not a failure, so on that path this does nothing.
        ResultKt.throwOnFailure(obj);
        ListOfCardsResponseBody.PaymentToolInfo.Tool inner = this.L$0;
        SpasiboBonusesResponseBody bonusesResponseBody = this.L$1;
        boolean isDeducted = this.Z$0;
        ListOfCardsResponseBody cardsResponseBody = this.L$2;
        ListOfCardsResponseBody.OrderInfo orderInfo;
        ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount;
        // A null at any link of cards response, order info or amount gives null, which becomes 0
        // below, so a missing amount counts as an empty order.
        Long amountValue = (cardsResponseBody == null || (orderInfo = cardsResponseBody.getOrderInfo()) == null || (orderAmount = orderInfo.getOrderAmount()) == null) ? null : Long.valueOf(orderAmount.getAmount());
        long j = amountValue != null ? amountValue.longValue() : 0;
        boolean bonusesForEmptyOrder = false;
        if (j == 0) {
            bonusesForEmptyOrder = true;
        }
        KProperty[] properties = PaymentToolsViewModel.delegatedProperties;
        boolean canUseBonusesField = this.this$0.isSpasiboEnabled();
        boolean isFeatureAllowed = SdkUtils.isFeatureEnabled(this.this$0.featureFlags, FeatureTag.S_BONUSES, null);
        // The payment strategy is only read when the S-bonuses feature is on
        boolean isPaymentAccounts = isFeatureAllowed
                && ((PayStrategy) ((SPayDataStore) this.contract).payStrategy.state.getValue()).getToolType() == SPaymentTool.PAYMENT_ACCOUNTS;

        SpasiboBonusesResponseBody.PrecalculateBonusesInfo bonusesInfo;
        Integer bonusesValue;
        // false reads bonusesWithoutDeduction and true reads bonusesIsDeducted; a null response or
        // null precalculation info yields null either way.
        if (!isDeducted) {
            bonusesValue = bonusesResponseBody == null || (bonusesInfo = bonusesResponseBody.getPrecalculateBonusesInfo()) == null ? null : bonusesInfo.getBonusesWithoutDeduction();
        } else {
            bonusesValue = bonusesResponseBody != null && (bonusesInfo = bonusesResponseBody.getPrecalculateBonusesInfo()) != null ? bonusesInfo.getBonusesIsDeducted() : null;
        }

        Integer withDeductBonuses = bonusesValue != null ? Integer.valueOf(bonusesValue.intValue()) : null;
        // A null figure becomes 0, so the Spasibo branch never returns null.
        if (withDeductBonuses == null) {
            withDeductBonuses = 0;
        }

        // Spasibo precalculation applies only to a non-empty order; otherwise fall back to the tool's bonuses
        Integer bonusesToApply;
        // Example: amount 5000, Spasibo enabled, deducted true and bonusesIsDeducted 120 takes the
        // else branch and returns 120; the feature flag and payment-accounts check play no part
        // there.
        if (!canUseBonusesField || bonusesForEmptyOrder) {
            Integer parsed = SdkUtils.parseIntOrZero(inner != null ? inner.getPrecalculateBonuses() : null);
            // An empty order makes this false, so amount 0 returns 0 whatever the tool or Spasibo
            // data hold; with Spasibo disabled and the flag off the result is also 0.
            if (isFeatureAllowed && !bonusesForEmptyOrder && !isPaymentAccounts) {
                bonusesToApply = parsed;
            } else {
                bonusesToApply = null;
            }
            // Also covers a null from parseIntOrZero, so this branch never returns null.
            if (bonusesToApply == null) {
                bonusesToApply = 0;
            }
        } else {
            bonusesToApply = withDeductBonuses;
        }

        // Returns a non-null Integer directly, never the suspension marker.
        return Integer.valueOf(bonusesToApply);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // A new instance per call holds this call's inputs, so this object's own fields are left
        // untouched.
        BonusesCalculator bonusesCalculator = new BonusesCalculator(this.this$0, this.contract, (Continuation) obj5);
        bonusesCalculator.L$0 = (ListOfCardsResponseBody.PaymentToolInfo.Tool) obj;
        bonusesCalculator.L$1 = (SpasiboBonusesResponseBody) obj2;
        bonusesCalculator.Z$0 = ((Boolean) obj3).booleanValue();
        bonusesCalculator.L$2 = (ListOfCardsResponseBody) obj4;
        return bonusesCalculator.invokeSuspend(Unit.INSTANCE);
    }
}
