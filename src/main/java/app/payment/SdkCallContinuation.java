/*
 * Continuation that re-enters PaymentLauncher.launch: on resume it keeps the result, sets the sign
 * bit of continuationState and calls launch on the captured launcher with a null argument and
 * itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.api.MerchantError;

/**
 * A continuation wrapper for the `spay.sdk.PaymentLauncher.launch` method call.
 */
public final class SdkCallContinuation extends ContinuationImpl {
    public final spay.sdk.PaymentLauncher sdkHandler;

    public SdkCallContinuation(spay.sdk.PaymentLauncher sdkHandler, ContinuationImpl continuation) {
        super(continuation);
        this.sdkHandler = sdkHandler;
    }

    public Object result;
    public int continuationState;

    public MerchantError error;
    public spay.sdk.PaymentLauncher sdk;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return sdkHandler.launch(null, this);
    }
}
