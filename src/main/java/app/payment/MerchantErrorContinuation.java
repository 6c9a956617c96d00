/*
 * Resume point for MerchantErrorHandler.handleError, with public fields for a saved handler,
 * error, fallback state and retry handler, plus the resumed result and label.
 */
package app.payment;

import spay.sdk.api.MerchantError;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MerchantErrorContinuation extends ContinuationImpl {
    public final MerchantErrorHandler handler;
    public MerchantErrorHandler savedHandler;
    public MerchantError error;
    public ScreenHost fallbackState;
    public MerchantErrorHandler retryHandler;
    public Object result;
    public int label;

    public MerchantErrorContinuation(MerchantErrorHandler merchantErrorHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.handler = merchantErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resumption the label's sign bit is set and handleError is re-entered with two null
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;

        return this.handler.handleError(null, null, this);
    }
}
