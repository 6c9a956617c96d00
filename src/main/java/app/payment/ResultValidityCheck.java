package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reports whether an Outcome should pass: false when its state is a SessionIdResult or a
 * WrappedEvent carrying a TerminalPayload, and true for any other state. invoke stores the outcome
 * in a new instance and runs the check at once, while create only stores it.
 */
public final class ResultValidityCheck extends SuspendLambda implements Function2 {
    public Object result;

    public ResultValidityCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultValidityCheck resultValidityCheck = new ResultValidityCheck(continuation);
        resultValidityCheck.result = obj;
        return resultValidityCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Outcome outcome = (Outcome) obj;
        Continuation continuation = (Continuation) obj2;
        ResultValidityCheck resultValidityCheck = new ResultValidityCheck(continuation);
        resultValidityCheck.result = outcome;
        return resultValidityCheck.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean z = false;
        ResultKt.throwOnFailure(obj);
        ScreenEvent state = ((Outcome) this.result).state;
        // Example: a WrappedEvent with a non-terminal payload matches neither test and gives true;
        // a null state also fails both instanceof tests and gives true.
        if ((state instanceof SessionIdResult) || ((state instanceof WrappedEvent) && (((WrappedEvent) state).payload instanceof TerminalPayload))) {
            z = true;
        }
        return Boolean.valueOf(!z);
    }
}
