/*
 * Flow collector that hands each emitted PayStrategy to the pay view inside the phone-number
 * fragment's binding.
 */
package app.payment;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.pay.spay.UninitializedBindingException;
import spay.sdk.domain.model.PayStrategy;

public final class PayStrategyCollector implements FlowCollector {
    public final PhoneNumberFragment holder;

    public PayStrategyCollector(PhoneNumberFragment phoneNumberFragment) {
        this.holder = phoneNumberFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PayStrategy payStrategy = (PayStrategy) obj;
        ViewBinding binding = this.holder.binding;
        // A null binding throws UninitializedBindingException, so collection must run only while
        // the fragment's binding is set; the binding is cast to PayStrategyBinding unchecked.
        if (binding != null) {
            ((PayStrategyBinding) binding).payView.setPayStrategy(payStrategy);
            return Unit.INSTANCE;
        }
        throw UninitializedBindingException.INSTANCE;
    }
}
