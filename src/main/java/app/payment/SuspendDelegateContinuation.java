/*
 * Keeps the label and the resumed result of a suspended SdkConfigFetcher.fetchSdkConfig call. On
 * resumption it stores the result and calls fetchSdkConfig again with itself, so the fetch
 * continues from its saved state.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegateContinuation extends ContinuationImpl {
    public final SdkConfigFetcher delegate;
    public int label;
    public Object result;

    public SuspendDelegateContinuation(SdkConfigFetcher sdkConfigFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = sdkConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetchSdkConfig(this);
    }
}
