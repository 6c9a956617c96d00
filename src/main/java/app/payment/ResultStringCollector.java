/*
 * Suspend lambda that, when launched in a coroutine scope, returns the state holder's contract
 * data converted to a string, without suspending.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultStringCollector extends SuspendLambda implements Function2 {
    public final SPayDataState stateHolder;

    public ResultStringCollector(SPayDataState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new ResultStringCollector(stateHolder, continuation);
    }

    public Object invoke(Object object, Object object2) {
        return ((ResultStringCollector) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // contract must be a ContractData or the cast throws; String.valueOf turns null data into
        // the text "null" and an Integer 5 into "5".
        return String.valueOf((Object) ((ContractData) stateHolder.contract).data);
    }
}
