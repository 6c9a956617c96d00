/*
 * Builds the text shown after a payment from the amount, the card list response and the bonus
 * withdrawal, choosing among a binding message, a formatted amount and a card-number template.
 * invoke creates a fresh instance holding the four injected collaborators and the three arguments,
 * then runs invokeSuspend at once; that method has no suspension point.
 */
package app.payment;

import spay.sdk.R;
import spay.sdk.domain.model.PayStrategy;
import spay.sdk.domain.model.response.SPaySdkConfig;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;
import app.pay.spay.MissingConfigException;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PaymentSuccessMessageCoroutine extends SuspendLambda implements Function4 {
    public final SPayDataContract strategyHolder;
    public final FeatureFlags featureFlags;
    public final SPaySdkConfigRepository configHolder;
    public final SPayStorage toolHolder;
    public Long amount;
    public ListOfCardsResponseBody cardsResponse;
    public WithdrawBonuses withdrawBonuses;

    public PaymentSuccessMessageCoroutine(SPayDataContract strategyHolder, FeatureFlags featureFlags, SPaySdkConfigRepository configHolder, SPayStorage toolHolder, Continuation continuation) {
        super(4, continuation);
        this.strategyHolder = strategyHolder;
        this.featureFlags = featureFlags;
        this.configHolder = configHolder;
        this.toolHolder = toolHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Long amount = (Long) p1;
        ListOfCardsResponseBody cardsResponse = (ListOfCardsResponseBody) p2;
        WithdrawBonuses withdrawBonuses = (WithdrawBonuses) p3;
        Continuation continuation = (Continuation) p4;

        PaymentSuccessMessageCoroutine coroutine = new PaymentSuccessMessageCoroutine(
                this.strategyHolder,
                this.featureFlags,
                this.configHolder,
                this.toolHolder,
                continuation
        );
        coroutine.amount = amount;
        coroutine.cardsResponse = cardsResponse;
        coroutine.withdrawBonuses = withdrawBonuses;

        // Unit is passed as the resume value, so throwOnFailure below does not throw on this path.
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Long amount = this.amount;
        ListOfCardsResponseBody cardsResponse = this.cardsResponse;
        WithdrawBonuses withdrawBonuses = this.withdrawBonuses;

        // The data contract must also implement PayStrategyProvider or this cast throws
        // ClassCastException.
        PayStrategyProvider strategyProvider = (PayStrategyProvider) strategyHolder;

        // Payment with binding takes priority and returns the fixed resource text even when amount
        // is null.
        if (strategyProvider.getPayStrategy() instanceof PayStrategy.PayWithBinding) {
            return SdkUtils.textFromResource(R.string.spay_success_binding_payment_text);
        }

        // Without an amount no message is built and null is returned.
        if (amount == null) {
            return null;
        }

        if (!featureFlags.isSuccessMessageEnabled()) {
            long payAmount;
            // Bonuses are scaled by 100 before subtraction, and the result is floored at zero;
            // withdrawBonuses must be non-null here. Example: amount 50000 with bonus 120 gives
            // 38000, and with bonus 600 gives 0.
            if (withdrawBonuses.bonusAmount == null) {
                payAmount = amount;
            } else {
                long diff = amount - (withdrawBonuses.bonusAmount.intValue() * 100L);
                payAmount = diff < 0 ? 0 : diff;
            }

            // Currency falls back to an empty string when the response, order info, order amount
            // or currency is missing.
            String currency = "";
            if (cardsResponse != null) {
                ListOfCardsResponseBody.OrderInfo orderInfo = cardsResponse.getOrderInfo();
                if (orderInfo != null) {
                    ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount = orderInfo.getOrderAmount();
                    if (orderAmount != null) {
                        String curr = orderAmount.getCurrency();
                        if (curr != null) {
                            currency = curr;
                        }
                    }
                }
            }

            return AmountFormatter.format(payAmount, currency);

        } else {
            int resId = R.string.spay_card_number_pattern_success_payment;

            SPaySdkConfig config = configHolder.config;
            // This branch needs the SDK config and throws the shared MissingConfigException when
            // none is loaded.
            if (config == null) {
                throw MissingConfigException.INSTANCE;
            }
            String template = config.getLocalization().getSuccessEnableSPay();

            String cardNumber = "";
            // The storage must be an SPayStorageImpl; a missing tool or card number leaves an
            // empty string.
            ListOfCardsResponseBody.PaymentToolInfo.Tool tool = ((SPayStorageImpl) toolHolder).getIncome().tool;
            if (tool != null) {
                String number = tool.getCardNumber();
                if (number != null) {
                    cardNumber = number;
                }
            }

            // The template comes before the card number in the argument array passed with the
            // resource id.
            return new ResourceText(resId, sg.p_2.K(new Object[]{template, cardNumber}));
        }
    }
}
