/*
 * Continuation that re-enters RedirectActivity.awaitActivityResult: on resume it stores the
 * result, sets the sign bit of continuationState and calls the static method again with the
 * captured activity and this continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.RedirectActivity;

public final class RedirectContinuation extends ContinuationImpl {
    public final RedirectActivity activityRef;

    public RedirectContinuation(RedirectActivity activityRef, ContinuationImpl continuation) {
        super(continuation);
        this.activityRef = activityRef;
    }

    public Object result;
    public int continuationState;
    public RedirectActivity activity;
    public PaymentResultCallback config;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return RedirectActivity.awaitActivityResult(activityRef, this);
    }
}
