/*
 * Flow that collects the upstream flow through a WrappedCollector built around the downstream
 * collector.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {
    public final kk.g1_2 flow;

    public WrappedFlow(kk.g1_2 flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        WrappedCollector wrappedCollector = new WrappedCollector(collector);
        Object collect = flow.collect(wrappedCollector, continuation);
        // Suspension must reach the caller unchanged; any other completion value is reported as
        // Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) return collect;
        return Unit.INSTANCE;
    }
}
