/*
 * Resume point for the redirect activity's suspend work, holding a session callback, saved state,
 * result and label; resumption sets label's sign bit and re-enters RedirectActivity.b with the
 * activity and itself.
 */
package app.payment;

import spay.sdk.RedirectActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RedirectCoroutine extends ContinuationImpl {
    public final RedirectActivity activity;
    public PaymentResultCallback session;
    public Object savedState;
    public Object result;
    public int label;

    public RedirectCoroutine(RedirectActivity redirectActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = redirectActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RedirectActivity.b(this.activity, this);
    }
}
