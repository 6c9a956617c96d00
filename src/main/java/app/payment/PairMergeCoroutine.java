/*
 * Three-argument suspend function taking two UrlTextState values and a continuation; invoke stores
 * both on a fresh instance and runs invokeSuspend at once, which never suspends.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Picks the first value when present, otherwise the second
public final class PairMergeCoroutine extends SuspendLambda implements Function3 {
    public UrlTextState first;
    public UrlTextState second;

    public PairMergeCoroutine(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UrlTextState firstState = this.first;
        UrlTextState secondState = this.second;
        // Example: (null, s) gives s, (a, s) gives a, and (null, null) gives null.
        return firstState == null ? secondState : firstState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps concurrent invocations from sharing first and second.
        PairMergeCoroutine coroutine = new PairMergeCoroutine((Continuation) obj3);
        coroutine.first = (UrlTextState) obj;
        coroutine.second = (UrlTextState) obj2;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }
}
