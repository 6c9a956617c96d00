/*
 * Three-argument suspend lambda that combines a Long and a String into a LongStringPair, or yields
 * null when the Long is null. invoke makes a new instance for each call, stores both arguments in
 * it and runs the body at once without suspending.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LongStringMapper extends SuspendLambda
        implements Function3 {

    public Long longValue;
    public String stringValue;

    public LongStringMapper(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public Object invoke(Object source, Object source2, Object continuation) {
        // A fresh instance per call keeps concurrent invocations from sharing the stored
        // arguments.
        LongStringMapper coroutine = new LongStringMapper((Continuation) continuation);
        coroutine.longValue = (Long) source;
        coroutine.stringValue = (String) source2;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(source);
        // Only the Long decides the outcome: (5, null) gives a pair with a null string, while
        // (null, "x") gives null.
        if (longValue != null) {
            return new LongStringPair(longValue, stringValue);
        }
        return null;
    }
}
