/*
 * Suspend lambda that rewrites the event channel's entries state flow from its own current list,
 * ignoring the coroutine scope it receives; it never suspends.
 */
package app.payment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SheetCoroutine extends SuspendLambda implements Function2 {

    public final EventChannel owner;

    public SheetCoroutine(EventChannel eventChannel, Continuation continuation) {
        super(2, continuation);
        this.owner = eventChannel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the channel reference is carried into the new
        // instance.
        return new SheetCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SheetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        kk.h1_2 stateFlow = this.owner.entries;
        // The new value comes from sg.c0_2.R applied to the current entries and to sg.c0_2.D of
        // that same list, then written through j; both reads come before the write.
        stateFlow.j(null, sg.c0_2.R((Iterable) stateFlow.getValue(), sg.c0_2.D((List) this.owner.entries.getValue())));
        return Unit.INSTANCE;
    }
}
