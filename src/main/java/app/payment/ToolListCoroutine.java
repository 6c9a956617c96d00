/*
 * Suspend lambda that maps a card list response to its payment tool list, or to null when the
 * response or its tool info is missing; it finishes without suspending.
 */
package app.payment;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToolListCoroutine extends SuspendLambda implements Function2 {
    public Object body;

    public ToolListCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is stored on the new instance, so each run reads its own response rather
        // than a shared field.
        ToolListCoroutine coroutine = new ToolListCoroutine(continuation);
        coroutine.body = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null first argument must be a ListOfCardsResponseBody or the cast throws
        // ClassCastException.
        return ((ToolListCoroutine) create((ListOfCardsResponseBody) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody) this.body;
        List toolList = null;

        // Example: a null body, or a body without payment tool info, yields null; otherwise the
        // tool list is returned as its getter gives it.
        if (listOfCardsResponseBody != null) {
            ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo =
                    listOfCardsResponseBody.getPaymentToolInfo();

            if (paymentToolInfo != null) {
                toolList = paymentToolInfo.getToolList();
            }
        }

        return toolList;
    }
}
