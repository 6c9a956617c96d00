/*
 * Single-argument suspend lambda that wraps its message in a CheckTdsItem and dispatches it to the
 * owning view model's reducer, completing without suspending.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendStringEventCoroutine extends SuspendLambda implements Function1 {
    public final StringEventViewModel owner;
    public final String message;

    public SendStringEventCoroutine(StringEventViewModel stringEventViewModel, String str, Continuation continuation) {
        super(1, continuation);
        this.owner = stringEventViewModel;
        this.message = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // With arity one, create takes only the continuation, and the copy keeps the same owner
        // and message.
        return new SendStringEventCoroutine(this.owner, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SendStringEventCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        StringEventViewModel stringEventViewModel = this.owner;
        // The reducer field is read when the lambda runs, not when it is built, and it must
        // implement Dispatcher or the cast throws.
        SPaySdkReducer reducer = stringEventViewModel.reducer;

        // A new item is created on each run, carrying the message given at construction.
        CheckTdsItem checkTdsItem = new CheckTdsItem(this.message);

        ((Dispatcher) reducer).dispatch(checkTdsItem);

        return Unit.INSTANCE;
    }
}
