/*
 * Resumption frame for PaymentInteractor.processCard, holding the resumed result, a saved
 * interactor and the state label.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardContinuation extends ContinuationImpl {
    public Object result;
    public PaymentInteractor savedInteractor;
    public final PaymentInteractor owner;
    public int label;

    public CardContinuation(PaymentInteractor interactor, ContinuationImpl contImpl) {
        super(contImpl);
        this.owner = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit tells processCard to resume from this frame, so its first argument can
        // be null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processCard(null, this);
    }
}
