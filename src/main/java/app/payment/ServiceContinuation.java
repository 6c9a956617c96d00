/*
 * Continuation object for SdkApiClient.callService holding a label, one saved client reference and
 * the latest result; resuming stores the result, sets the sign bit of label and calls callService
 * again with two null arguments and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public int label;
    public SdkApiClient L$0;
    public Object result;
    public final SdkApiClient this$0;
    public ServiceContinuation(SdkApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callService(null, null, this);
    }
}
