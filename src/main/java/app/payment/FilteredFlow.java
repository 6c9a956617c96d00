/*
 * Flow that collects the upstream flow into a FilteringCollector built around the downstream
 * collector, passing the caller's continuation straight through.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
    public final kk.g1_2 flow;

    public FilteredFlow(kk.g1_2 flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        FilteringCollector wrappedCollector = new FilteringCollector(collector);
        Object collect = flow.collect(wrappedCollector, continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller waits; any other completion
        // value becomes Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) return collect;
        return Unit.INSTANCE;
    }
}
