/*
 * Resumption frame for AuthCheckRunner.runChecks, keeping the activity, the step iterator, the
 * current step and the resumed result across suspensions.
 */
package app.payment;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.RedirectActivity;

public final class TransferContinuation extends ContinuationImpl {
    public RedirectActivity activity;
    public Iterator iterator;
    public AuthCheckStep currentStep;
    public Object result;
    public final AuthCheckRunner owner;
    public int label;

    public TransferContinuation(AuthCheckRunner authCheckRunner, ContinuationImpl contImpl) {
        super(contImpl);
        this.owner = authCheckRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit tells runChecks to resume from this frame, so both leading arguments
        // can be null and iteration picks up from the saved iterator.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runChecks(null, null, this);
    }
}
