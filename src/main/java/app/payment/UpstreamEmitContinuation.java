/*
 * Resume point for UpstreamCollector.emit that stores the resumed value and re-enters emit with a
 * null value and itself.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpstreamEmitContinuation extends ContinuationImpl {
    public final UpstreamCollector upstreamFlow;
    public Object result;
    public int label;

    public UpstreamEmitContinuation(UpstreamCollector upstreamCollector, Continuation continuation) {
        super(continuation);
        this.upstreamFlow = upstreamCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 0x80000000 is the int sign bit, equal to Integer.MIN_VALUE, so the OR sets that bit and
        // keeps the lower bits.
        this.label |= 0x80000000;
        return this.upstreamFlow.emit(null, this);
    }
}
