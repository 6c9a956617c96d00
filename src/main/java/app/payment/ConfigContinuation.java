/*
 * Continuation object for SdkApiClient.loadConfig holding a label, one saved client reference and
 * the latest result; resuming stores the result, sets the sign bit of label and calls loadConfig
 * again with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public int label;
    public SdkApiClient L$0;
    public Object result;
    public final SdkApiClient this$0;
    public ConfigContinuation(SdkApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConfig(null, this);
    }
}
