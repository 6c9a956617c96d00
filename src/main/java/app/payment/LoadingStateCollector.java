/*
 * Suspend lambda that, when launched in a coroutine scope, dispatches the shared LoadAction to the
 * view model's reducer and finishes without suspending.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingStateCollector extends SuspendLambda implements Function2 {
    public final LogoutViewModel viewModel;

    public LoadingStateCollector(LogoutViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is dropped; only the view model is carried into the new instance, so
        // the same lambda can be launched repeatedly.
        return new LoadingStateCollector(viewModel, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return ((LoadingStateCollector) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any action is dispatched.
        ResultKt.throwOnFailure(value);
        // The reducer must be an SPaySdkReducer; any other Reducer implementation makes the cast
        // on the next line throw ClassCastException.
        Reducer dispatcher = viewModel.getReducer();
        LoadAction loadAction = LoadAction.instance;
        ((SPaySdkReducer) dispatcher).dispatch(loadAction);
        return Unit.INSTANCE;
    }
}
