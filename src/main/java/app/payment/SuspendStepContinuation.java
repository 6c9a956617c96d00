/*
 * Suspension state for StepHost.step, holding the owner and the resumed result. On resumption it
 * flags itself and calls step again, passing itself as the continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation
        extends ContinuationImpl {
    public final StepHost stepHost;
    public StepHost stepOwner;
    public Object stepResult;
    public int stepFlags;

    public SuspendStepContinuation(StepHost owner, ContinuationImpl continuation) {
        super(continuation);
        this.stepHost = owner;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.stepResult = source;
        // sign bit marks this call as a resumption
        this.stepFlags |= Integer.MIN_VALUE;

        // Passes null as the first argument; the stored result and the set sign bit travel in this
        // continuation.
        return this.stepHost.step(null, this);
    }
}
