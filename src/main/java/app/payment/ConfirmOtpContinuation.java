/*
 * Continuation object for SdkApiClient.confirmOtp holding a label, a saved client and
 * ConfirmOtpRequestBody, and the latest result; resuming stores the result, sets the sign bit of
 * label and calls confirmOtp again with a null argument and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.domain.model.request.ConfirmOtpRequestBody;

public final class ConfirmOtpContinuation extends ContinuationImpl {
    public int label;
    public SdkApiClient L$0;
    public ConfirmOtpRequestBody L$1;
    public Object result;
    public final SdkApiClient this$0;
    public ConfirmOtpContinuation(SdkApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirmOtp(null, this);
    }
}
