/*
 * Picks the payment tool to preselect and records it in the storage state. A tool already held in
 * the storage income is kept. Otherwise the current card list is searched in up to three passes:
 * first a priority card whose amount reaches the data contract threshold, then any card that
 * reaches it, then the first card. The chosen tool is returned, or null when the list is missing
 * or empty. Any non-null choice is also written into the stored Outcome.
 */
package app.payment;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class PriorityToolSelector extends SuspendLambda implements Function2 {
    public final EventDispatcher state;
    public final SPayDataContract criteria;

    /**
     * state supplies the storage and the card flow, and criteria supplies the threshold; create
     * and invoke reuse both when they build a fresh instance for each call.
     */
    public PriorityToolSelector(EventDispatcher state, SPayDataContract criteria, Continuation c) {
        super(2, c);
        this.state = state;
        this.criteria = criteria;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        return new PriorityToolSelector(state, criteria, c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new PriorityToolSelector(state, criteria, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        // The storage must be an SPayStorageImpl for the cast below; a tool already present in its
        // income skips the whole search.
        SPayStorage storage = state.storage;
        kk.t0_2 cardsFlow = state.cardsFlow;
        ListOfCardsResponseBody.PaymentToolInfo.Tool priorityCard = ((SPayStorageImpl) storage).getIncome().tool;

        if (priorityCard == null) {
            // First choice: a priority card whose amount reaches the threshold
            ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody) cardsFlow.b.getValue();
            ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo;
            List tools = null;

            // A missing response or tool info leaves tools null, and this pass then finds nothing.
            if (listOfCardsResponseBody != null && (paymentToolInfo = listOfCardsResponseBody.getPaymentToolInfo()) != null) {
                tools = paymentToolInfo.getToolList();
            }

            if (tools != null) {
                Iterator iterator = tools.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    ListOfCardsResponseBody.PaymentToolInfo.Tool tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) element;

                    if (tool.getPriorityCard()) {
                        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                        Long boxedAmount;

                        if (amountData != null) {
                            boxedAmount = new Long(amountData.getAmount());
                        } else {
                            boxedAmount = null;
                        }

                        // Missing amount data counts as 0, so such a card qualifies only when the
                        // threshold is 0 or below.
                        long amount = boxedAmount != null ? boxedAmount.longValue() : 0L;

                        // criteria must be an SPayDataContractImpl for this cast; threshold() is
                        // called again for each card checked.
                        if (amount >= ((SPayDataContractImpl) criteria).threshold()) {
                            priorityCard = tool;
                            break;
                        }
                    }
                }
            }
            // Example: with a threshold of 1000, a priority card holding 800 and a plain card
            // holding 1500, the first pass finds nothing, and this pass picks the 1500 card even
            // though it is not a priority card.
            if (priorityCard == null) {
                // Next: any card whose amount reaches the threshold
                listOfCardsResponseBody = (ListOfCardsResponseBody) cardsFlow.b.getValue();
                tools = null;
                if (listOfCardsResponseBody != null && (paymentToolInfo = listOfCardsResponseBody.getPaymentToolInfo()) != null) {
                    tools = paymentToolInfo.getToolList();
                }
                if (tools != null) {
                    Iterator iterator = tools.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        ListOfCardsResponseBody.PaymentToolInfo.Tool tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) element;
                        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                        // The same zero rule applies, and priority cards that failed the threshold
                        // above fail the same test here.
                        long amount = amountData != null ? amountData.getAmount() : 0L;

                        if (amount < ((SPayDataContractImpl) criteria).threshold()) {
                            continue;
                        }

                        priorityCard = tool;
                        break;
                    }
                }

                if (priorityCard == null) {
                    // Last resort: the first card in the list
                    listOfCardsResponseBody = (ListOfCardsResponseBody) cardsFlow.b.getValue();
                    if (listOfCardsResponseBody != null && (paymentToolInfo = listOfCardsResponseBody.getPaymentToolInfo()) != null) {
                        tools = paymentToolInfo.getToolList();
                    } else {
                        tools = null;
                    }

                    // A missing or empty list leaves the result null, and nothing is then written
                    // to storage.
                    if (tools != null && !tools.isEmpty()) {
                        // get(0) is only reached when the tool list has at least one element.
                        priorityCard = (ListOfCardsResponseBody.PaymentToolInfo.Tool) tools.get(0);
                    }
                }
            }
        }
        // This also runs when the tool came from storage, so the stored Outcome is written again
        // with that same tool.
        if (priorityCard != null) {
            SPayStorageImpl storageImpl = (SPayStorageImpl) state.storage;
            storageImpl.getClass();
            kk.h1_2 stateFlow = storageImpl.stateFlow;
            // A copy of the current Outcome carrying the chosen tool is passed to j on the storage
            // stateFlow.
            stateFlow.j(null, Outcome.copy$default((Outcome) stateFlow.getValue(), null, priorityCard, false, 5));
        }

        return priorityCard;
    }
}
