package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Продолжение для асинхронного вызова PaymentLauncher.startLaunch.
 */
public final class SdkPaymentContinuation extends ContinuationImpl {
    /**
     * Suspend state for PaymentLauncher.startLaunch.
     */
    public final spay.sdk.PaymentLauncher sdkHandler;

    public SdkPaymentContinuation(spay.sdk.PaymentLauncher sdkHandler, ContinuationImpl continuation) {
        super(continuation);
        this.sdkHandler = sdkHandler;
    }

    public Object result;
    public spay.sdk.PaymentLauncher sdkRef;
    public int state;

    /**
     * Этот метод вызывается, когда выполнение возобновляется после приостановки.
     *
     * @param result результат или исключение, с которым возобновляется продолжение.
     * @return результат выполнения метода, если он завершился без приостановки, или `COROUTINE_SUSPENDED`, если метод приостановил своё выполнение.
     */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. The null arguments are ignored in that case, because the
        // saved state is used instead.
        this.state |= Integer.MIN_VALUE;
        return spay.sdk.PaymentLauncher.startLaunch(sdkHandler, null, null, null, this);
    }
}
