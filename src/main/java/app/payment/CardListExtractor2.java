/*
 * Suspend lambda of two arguments that maps an OrderScreenDataResponse to its list-of-cards body
 * and never suspends. invoke builds a fresh instance through create, which stores the response in
 * the public field, and then runs invokeSuspend on that copy, so the instance invoke is called on
 * keeps its own response untouched.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import spay.sdk.domain.model.response.OrderScreenDataResponse;

public final class CardListExtractor2 extends SuspendLambda implements Function2 {
    public Object response;

    public CardListExtractor2(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Continuation create(Object response, Continuation continuation) {
        CardListExtractor2 extractor = new CardListExtractor2(continuation);
        extractor.response = response;
        return extractor;
    }

    public Object invoke(Object object, Object object2) {
        return ((CardListExtractor2) create((OrderScreenDataResponse) object, (Continuation) object2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; otherwise the value is ignored because
        // the answer depends only on the stored response.
        ResultKt.throwOnFailure(value);
        OrderScreenDataResponse screenData = (OrderScreenDataResponse) response;
        // A null response yields null rather than throwing.
        return screenData != null ? screenData.getListOfCardsResponseBody() : null;
    }
}
