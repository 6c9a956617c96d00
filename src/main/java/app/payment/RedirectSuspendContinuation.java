/*
 * Suspension state for RedirectHost.handle, with slots for the owner, the redirect activity and
 * the resumed result. On resumption it flags itself and calls handle again.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.RedirectActivity;

public final class RedirectSuspendContinuation
        extends ContinuationImpl {
    public final RedirectHost redirectHost;
    public RedirectHost redirectOwner;
    public RedirectActivity redirectActivity;
    public Object redirectResult;
    public int redirectFlags;

    public RedirectSuspendContinuation(RedirectHost owner, ContinuationImpl continuation) {
        super(continuation);
        this.redirectHost = owner;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.redirectResult = source;
        // sign bit marks this call as a resumption
        this.redirectFlags |= Integer.MIN_VALUE;

        // Here the continuation is the first argument and null is the second, the reverse of the
        // order used by the other step continuations.
        return this.redirectHost.handle(this, null);
    }
}
