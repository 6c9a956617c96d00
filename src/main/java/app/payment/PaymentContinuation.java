/*
 * Continuation object for PaymentCoordinator.execute holding a label, two saved coordinator
 * references and the latest result; resuming stores the result, sets the sign bit of label and
 * calls execute again with a null argument and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {
    public int label;
    public PaymentCoordinator L$0;
    public PaymentCoordinator L$1;
    public Object result;
    public final PaymentCoordinator this$0;
    public PaymentContinuation(PaymentCoordinator paymentCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentCoordinator;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
