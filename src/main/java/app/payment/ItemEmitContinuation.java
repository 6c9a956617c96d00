/*
 * Resume point for ItemCollector.emit; on resumption it stores the value, sets label's sign bit
 * while keeping its low bits, and re-enters emit with a null value and itself.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemEmitContinuation extends ContinuationImpl {
    public final ItemCollector upstreamFlow;
    public Object result;
    public int label;

    public ItemEmitContinuation(ItemCollector itemCollector, Continuation continuation) {
        super(continuation);
        this.upstreamFlow = itemCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.upstreamFlow.emit(null, this);
    }
}
