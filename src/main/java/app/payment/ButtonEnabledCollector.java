/*
 * Flow collector that mirrors each emitted Boolean onto the enabled state of the binding's OTP
 * input.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ButtonEnabledCollector implements FlowCollector {
    public final SPayParams binding;

    public ButtonEnabledCollector(SPayParams binding) {
        this.binding = binding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast is unchecked, so a null or non-Boolean value throws here.
        this.binding.otpInput.setEnabled(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
