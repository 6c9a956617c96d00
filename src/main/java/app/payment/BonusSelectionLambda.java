/*
 * Turns a bonus response, a wallet-enabled flag and a card list response into the bonus button
 * state, or null when the availability checker reports false. invoke copies the three inputs into
 * a fresh instance and runs its body straight away. The body has no suspending call, so the state
 * or null comes back directly.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody;

public final class BonusSelectionLambda extends SuspendLambda implements Function4 {
    /**
     * Filled by invoke on the fresh instance before its body runs, together with the two fields
     * below it.
     */
    public SpasiboBonusesResponseBody bonuses;
    public boolean walletEnabled;
    public ListOfCardsResponseBody cards;
    public final AvailabilityChecker availabilityChecker;

    public BonusSelectionLambda(AvailabilityChecker availabilityChecker, Continuation continuation) {
        super(4, continuation);
        this.availabilityChecker = availabilityChecker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SpasiboBonusesResponseBody spasiboBonusesResponseBody = (SpasiboBonusesResponseBody) obj;
        boolean walletEnabled = ((Boolean) obj2).booleanValue();
        ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody) obj3;
        // A new instance per call gives each combination its own copy of the inputs, so the fields
        // of this instance are never overwritten.
        BonusSelectionLambda bonusSelectionLambda = new BonusSelectionLambda(this.availabilityChecker, (Continuation) obj4);
        bonusSelectionLambda.bonuses = spasiboBonusesResponseBody;
        bonusSelectionLambda.walletEnabled = walletEnabled;
        bonusSelectionLambda.cards = listOfCardsResponseBody;
        return bonusSelectionLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SpasiboBonusesResponseBody spasiboBonusesResponseBody = this.bonuses;
        boolean z = this.walletEnabled;
        Long l = null;
        boolean z2 = false;
        // The card list and its order info are read without a null check, so both must be present
        // here; only the order amount may be absent.
        ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount = this.cards.getOrderInfo().getOrderAmount();
        if (orderAmount != null) {
            l = new Long(orderAmount.getAmount());
        }
        // A missing amount counts as zero, and both null and 0 set the flag; for example, an
        // amount of 15000 leaves it false, so the maximum figures are used.
        if ((l != null ? l.longValue() : 0) == 0) {
            z2 = true;
        }
        // A zero order amount uses the payment amount figures instead of the maximum ones
        SpasiboButtonState spasiboButtonState = new SpasiboButtonState(z2 ? spasiboBonusesResponseBody.getLoyaltyAppInfo().getPointsPaymentAmount() : spasiboBonusesResponseBody.getLoyaltyAppInfo().getMaxPointsAmount(), z2 ? spasiboBonusesResponseBody.getLoyaltyAppInfo().getPointsPaymentAmountString() : spasiboBonusesResponseBody.getLoyaltyAppInfo().getMaxPointsAmountString(), z, z2);
        // The state is always built first but is handed back only when the checker reports true;
        // otherwise the caller gets null.
        if (this.availabilityChecker.isAvailable()) {
            return spasiboButtonState;
        }
        return null;
    }
}
