/*
 * Continuation that re-enters EmitterSink.emit: on resume it stores the result, sets the sign bit
 * of continuationState and calls emit again with a null value and this continuation.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation wrapper for the `EmitterSink.emit` method call.
 */
public final class EmitterContinuation extends ContinuationImpl {
    public final EmitterSink emitter;

    public EmitterContinuation(EmitterSink emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    public Object result;
    public int continuationState;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
