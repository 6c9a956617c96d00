/*
 * Handles each ResponseWrapper a flow emits for a PaymentStateModel by passing it a new
 * OtpCoroutine bound to that model; emit returns the suspension marker when handling suspends,
 * otherwise Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentStateCollector implements FlowCollector {
    public final PaymentStateModel this$0;
    public PaymentStateCollector(PaymentStateModel paymentStateModel) {
        this.this$0 = paymentStateModel;
    }
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result = ((ResponseWrapper)obj).handle(new OtpCoroutine(null, this.this$0), continuation);
        // Handing the marker back lets the collecting coroutine suspend instead of treating this
        // emit as finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
