/*
 * Resumption frame for PaymentInteractor.processPhoneInfo, keeping the resumed result, a saved
 * interactor and the state label.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneInfoContinuation extends ContinuationImpl {
    public Object result;
    public PaymentInteractor savedInteractor;
    public final PaymentInteractor owner;
    public int label;

    public PhoneInfoContinuation(PaymentInteractor interactor, ContinuationImpl contImpl) {
        super(contImpl);
        this.owner = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit tells processPhoneInfo to resume from this frame, so its first argument
        // can be null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processPhoneInfo(null, this);
    }
}
