/*
 * Suspend lambda over two providers that prefers the fallback provider's handler and otherwise
 * uses the primary's; invokeSuspend has no suspension point.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FallbackResultCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function3 {
    public ProviderBase primary;
    public ProviderBase fallback;

    public FallbackResultCoroutine(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke passes Unit, so this does not
        // throw on that path.
        ResultKt.throwOnFailure(obj);

        ProviderBase previous = this.primary;
        ProviderBase next = this.fallback;

        ResourceText nextProvider;

        // Example: a null fallback, or a fallback whose createHandler returns null, gives
        // primary.createHandler(), so primary must then be non-null.
        if (next != null && (nextProvider = next.createHandler()) != null) {
            return nextProvider;
        }

        return previous.createHandler();
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ProviderBase previous = (ProviderBase) p1;
        ProviderBase next = (ProviderBase) p2;
        Continuation continuation = (Continuation) p3;

        // A new instance is made per call, so each invocation has its own primary and fallback
        // fields.
        FallbackResultCoroutine coroutine = new FallbackResultCoroutine(continuation);
        coroutine.primary = previous;
        coroutine.fallback = next;

        return coroutine.invokeSuspend(Unit.INSTANCE);
    }
}
