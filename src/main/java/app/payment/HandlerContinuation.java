/*
 * Continuation that re-enters RequestHandler.handle: on resume it records the result, sets the
 * sign bit of continuationState and calls handle with a null argument and this continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public final RequestHandler handlerRef;

    public HandlerContinuation(RequestHandler handlerRef, ContinuationImpl continuation) {
        super(continuation);
        this.handlerRef = handlerRef;
    }

    public Object result;
    public int continuationState;
    public RequestHandler handler;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return handlerRef.handle(null, this);
    }
}
