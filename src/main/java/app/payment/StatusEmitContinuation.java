/*
 * Resume point for UnwrappingCollector.emit; resumption stores the value in result, sets label's
 * sign bit while keeping its low bits, and re-enters emit with a null value and itself.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusEmitContinuation extends ContinuationImpl {
    public final UnwrappingCollector upstreamFlow;
    public Object result;
    public int label;

    public StatusEmitContinuation(UnwrappingCollector unwrappingCollector, Continuation continuation) {
        super(continuation);
        this.upstreamFlow = unwrappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.upstreamFlow.emit(null, this);
    }
}
