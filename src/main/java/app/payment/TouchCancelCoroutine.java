/*
 * Suspend lambda that reports a touch-cancel metric for the BNPL parts view and then dispatches
 * the default reducer action. create and invoke each make a fresh instance that shares the same
 * EventDispatcher. The body runs once and never suspends.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TouchCancelCoroutine extends SuspendLambda
        implements Function2 {
    public final EventDispatcher owner;

    public TouchCancelCoroutine(EventDispatcher owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object source, Continuation continuation) {
        // The scope argument is dropped, because the lambda needs only its owner.
        return (Continuation) new TouchCancelCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object source, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) source;
        Continuation continuation2 = (Continuation) continuation;
        // The scope cast fails if the first argument is not a CoroutineScope.
        return new TouchCancelCoroutine(this.owner, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(source);
        // The event is built with type TOUCH_CANCEL, screen BNPL_PARTS_VIEW, source TOUCH, four
        // null fields and a trailing int.
        TouchCancelEvent event = new TouchCancelEvent(EventType.TOUCH_CANCEL, ScreenType.BNPL_PARTS_VIEW, TouchSource.TOUCH, null, null, null, null, 120);
        // The metric is sent before the reducer action is dispatched.
        this.owner.metrics.send(event);

        // owner.screen must be a ScreenState, or this cast fails with ClassCastException.
        ScreenState screenState = (ScreenState) owner.screen;
        Object value = screenState.flow.state.getValue();

        // The reducer must be a ReducerImpl, because dispatch is called through that cast; any
        // other SPaySdkReducer fails with ClassCastException.
        SPaySdkReducer provider = owner.reducer;
        ReducerAction action = ReducerAction.DEFAULT;
        ((ReducerImpl) provider).dispatch(action);

        return Unit.INSTANCE;
    }
}
