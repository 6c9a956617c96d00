/*
 * Suspend lambda that opens a given Uri with an ACTION_VIEW intent, started from the fragment's
 * activity. create and invoke each build a fresh instance that carries the same fragment and the
 * given value. invokeSuspend then runs once and never suspends.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenUriCoroutine extends SuspendLambda
        implements Function2 {

    /**
     * Holds the value to open; it must be a Uri when the body runs, or the cast fails with
     * ClassCastException.
     */
    public Object uriValue;
    public final ViewModelHolder fragment;

    public OpenUriCoroutine(Continuation continuation, ViewModelHolder fragment) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object source, Continuation continuation) {
        OpenUriCoroutine coroutine = new OpenUriCoroutine(continuation, fragment);
        coroutine.uriValue = source;
        return (Continuation) coroutine;
    }

    /**
     * invoke copies the value into a new instance just as create does, then runs the body
     * directly.
     */
    @Override
    public Object invoke(Object source, Object continuation) {
        Continuation continuation2 = (Continuation) continuation;
        app.payment.OpenUriCoroutine coroutine = new app.payment.OpenUriCoroutine(continuation2, fragment);
        coroutine.uriValue = source;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(source);
        // No target package is set, so the system chooses the activity that handles the Uri. If no
        // activity can handle it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", (Uri) uriValue);
        fragment.requireActivity().startActivity(intent);

        return Unit.INSTANCE;
    }
}
