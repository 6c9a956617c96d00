/*
 * Suspension state for StepHost.load, holding the owner and the resumed result. On resumption it
 * flags itself and calls load again, passing itself as the continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PartsSuspendContinuation
        extends ContinuationImpl {
    public final StepHost partsHost;
    public StepHost partsOwner;
    public Object partsResult;
    public int partsFlags;

    public PartsSuspendContinuation(StepHost owner, ContinuationImpl continuation) {
        super(continuation);
        this.partsHost = owner;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.partsResult = source;
        // sign bit marks this call as a resumption
        this.partsFlags |= Integer.MIN_VALUE;

        // Passes null as the first argument; the stored result and the set sign bit travel in this
        // continuation.
        return this.partsHost.load(null, this);
    }
}
