/*
 * Flow that wraps each downstream collector in a MappingCollector and collects the upstream flow
 * into it, so upstream values reach downstream through that wrapper.
 */
package app.payment;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final kk.g1_2 upstream;

    public MappedFlow(kk.g1_2 sessionFlow) {
        this.upstream = sessionFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MappingCollector mappingCollector = new MappingCollector(flowCollector);
        Object objCollect = this.upstream.collect(mappingCollector, continuation);

        // Suspension is passed through; otherwise completion is reported as Unit.
        if (objCollect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}
