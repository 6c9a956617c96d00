/*
 * Maps an order screen data response to the card list response it carries, or to null when the
 * response itself is null. create and invoke both store the argument in a new instance; invoke
 * then runs the body at once, while create leaves running it to the coroutine machinery.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import spay.sdk.domain.model.response.OrderScreenDataResponse;

public final class CardListExtractor extends SuspendLambda implements Function2 {
    public Object response;

    public CardListExtractor(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CardListExtractor cardListExtractor = new CardListExtractor(continuation);
        cardListExtractor.response = obj;
        return cardListExtractor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrderScreenDataResponse orderScreenDataResponse = (OrderScreenDataResponse) obj;
        Continuation continuation = (Continuation) obj2;
        CardListExtractor cardListExtractor = new CardListExtractor(continuation);
        cardListExtractor.response = orderScreenDataResponse;
        return cardListExtractor.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The field is set by create or invoke before the body runs. A null response yields null
        // rather than throwing.
        OrderScreenDataResponse orderScreenDataResponse = (OrderScreenDataResponse) this.response;
        if (orderScreenDataResponse != null) {
            return orderScreenDataResponse.getListOfCardsResponseBody();
        }
        return null;
    }
}
