/*
 * Continuation that re-enters EmitterSource.emit: on resume it stores the result, sets the sign
 * bit of continuationState and calls emit again with a null value and this continuation.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation wrapper for the `EmitterSource.emit` method call.
 */
public final class EmitContinuation2 extends ContinuationImpl {
    public final EmitterSource collector;

    public EmitContinuation2(EmitterSource collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public Object result;
    public int continuationState;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
