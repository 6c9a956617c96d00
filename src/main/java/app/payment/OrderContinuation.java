/*
 * Keeps the label and the resumed result of a suspended OrderSource.load call. On resumption it
 * stores the result and calls load again with itself, so load can continue where it stopped.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuation extends ContinuationImpl {
    public final OrderSource source;
    public int label;
    public Object result;

    public OrderContinuation(OrderSource orderSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = orderSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.source.load(this);
    }
}
