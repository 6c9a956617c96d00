/*
 * Suspend lambda that dispatches the logout action to the view model's reducer and finishes at
 * once.
 */
package app.payment;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendEventCoroutine extends SuspendLambda implements Function2 {
    public final LogoutViewModel viewModel;

    public SendEventCoroutine(LogoutViewModel logoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = logoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run builds a fresh instance bound to the same view model.
        return new SendEventCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws.
        return ((SendEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The reducer is fetched at run time and must implement Dispatcher, otherwise the cast
        // throws ClassCastException; LogoutAction is a shared singleton.
        SPaySdkReducer reducer = this.viewModel.getReducer();
        LogoutAction logoutAction = LogoutAction.INSTANCE;

        ((Dispatcher) reducer).dispatch(logoutAction);

        return Unit.INSTANCE;
    }
}
