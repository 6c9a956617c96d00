/*
 * Flow that wraps the repository flow. On collect, it hands each downstream collector to the
 * source wrapped in a ResultCollector.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultFlow implements Flow {
    public final SPayRepository sourceFlow;

    public ResultFlow(SPayRepository sourceFlow) {
        this.sourceFlow = sourceFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = sourceFlow.collect(new ResultCollector(collector), continuation);
        // The suspension marker must be returned unchanged so that the caller suspends; any
        // finished result is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
