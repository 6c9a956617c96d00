/*
 * Flow collector that shows or hides the phone number screen's hint view from each emitted
 * Boolean. It reads the fragment's current binding again on every emission.
 */
package app.payment;

import androidx.viewbinding.ViewBinding;

import app.pay.spay.BindingNotReady;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CardVisibilityCollector implements FlowCollector {

    public final PhoneNumberFragment viewModelRef;

    public CardVisibilityCollector(PhoneNumberFragment owner) {
        viewModelRef = owner;
    }

    @Override
    public Object emit(Object source, Continuation continuation) {
        // INVISIBLE (4) while the flag is set, VISIBLE (0) otherwise
        int visibility = !((Boolean) source).booleanValue() ? 0 : 4;

        // The binding is read per emission, so a view that is bound later is still picked up.
        ViewBinding viewBinding = viewModelRef.binding;
        // A null binding means there is no view to update, so the emission fails with
        // BindingNotReady rather than a NullPointerException.
        if (viewBinding == null) {
            throw BindingNotReady.INSTANCE;
        }

        ((app.payment.PhoneNumberBinding) viewBinding).hintView.setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
