/*
 * Rewrites the list of amount items so that, when the bonus switcher is on, the payment amount
 * line shows the order total minus the bonuses. It takes the current item list, the bonus button
 * state and the card list response; invoke copies them into a fresh instance and runs the body
 * directly. When any condition fails, the original list comes back unchanged.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class CashbackComputation extends SuspendLambda implements Function4 {
    public List amounts;
    public ListOfCardsResponseBody cards;
    public SpasiboButtonState cashback;

    public CashbackComputation(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CashbackComputation cashbackComputation = new CashbackComputation((Continuation) obj4);
        cashbackComputation.amounts = (List) obj;
        cashbackComputation.cashback = (SpasiboButtonState) obj2;
        cashbackComputation.cards = (ListOfCardsResponseBody) obj3;
        return cashbackComputation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.amounts;
        SpasiboButtonState spasiboButtonState = this.cashback;
        ListOfCardsResponseBody listOfCardsResponseBody = this.cards;
        // Only PaymentAmountItem entries are kept for the lookup below; items of other kinds stay
        // in the list only when it is returned unchanged.
        List<Object> arrayList = new ArrayList<>();
        for (Object next : list) {
            if (next instanceof PaymentAmountItem) {
                arrayList.add(next);
            }
        }
        // The lookup may give null, and the deduction below is skipped in that case.
        PaymentAmountItem paymentAmountItem = (PaymentAmountItem) sg.c0_2.F(arrayList);
        String currency = null;
        ListOfCardsResponseBody.OrderInfo orderInfo;
        ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount;
        Long orderTotal;
        if (listOfCardsResponseBody != null && (orderInfo = listOfCardsResponseBody.getOrderInfo()) != null && (orderAmount = orderInfo.getOrderAmount()) != null) {
            orderTotal = new Long(orderAmount.getAmount());
        } else {
            orderTotal = null;
        }
        long remaining = 0L;
        // A missing card list, order info or amount counts as zero, and a zero order total turns
        // the deduction off.
        boolean z = (orderTotal != null ? orderTotal.longValue() : 0L) != 0L;
        // With the switcher on, the bonuses are deducted from a non-zero order amount
        if (spasiboButtonState != null && spasiboButtonState.isSwitcherOn && paymentAmountItem != null && z) {
            // Worked example: an amount of 10000 with 2500 bonuses leaves 7500; when the bonuses
            // exceed the amount, the difference is negative and remaining stays 0.
            long longAmount = paymentAmountItem.longAmount - spasiboButtonState.bonuses;
            if (longAmount >= 0) {
                remaining = longAmount;
            }
            TextSource textSource = paymentAmountItem.amount;
            if (listOfCardsResponseBody != null) {
                ListOfCardsResponseBody.OrderInfo orderInfo1 = listOfCardsResponseBody.getOrderInfo();
                if (orderInfo1 != null) {
                    ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount1 = orderInfo1.getOrderAmount();
                    if (orderAmount1 != null) {
                        currency = orderAmount1.getCurrency();
                    }
                }
            }
            // The currency comes from the same order amount; when it is absent, an empty string is
            // passed in its place.
            ResourceText create = TextFactory.create(remaining, currency == null ? "" : currency);
            long longAmount2 = paymentAmountItem.longAmount;
            TextSource textSource2 = paymentAmountItem.details;
            // The replacement holds a single item: the formatted remaining value, then the
            // original long amount, amount text and details. Any other items of the input list are
            // dropped.
            list = CollectionsKt.listOf(new PaymentAmountItem(create, longAmount2, textSource, textSource2));
        }
        return list;
    }
}
