/*
 * Flow that wraps a source flow and puts an UnwrappingCollector around each downstream collector
 * when it is collected.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnwrappingFlow implements Flow {
    public final kk.g1_2 sourceFlow;

    public UnwrappingFlow(kk.g1_2 sourceFlow) {
        this.sourceFlow = sourceFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // The source drives the collection, and its values go to the wrapper built around the
        // outer collector.
        Object result = sourceFlow.collect(new UnwrappingCollector(collector), continuation);

        // The suspension marker is passed through so that the caller suspends; any completed
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
