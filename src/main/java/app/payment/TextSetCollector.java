/*
 * Flow collector that puts each emitted String into the phone number screen's message view. It
 * reads the fragment's binding again for each value.
 */
package app.payment;

import androidx.viewbinding.ViewBinding;

import app.pay.spay.BindingNotReady;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TextSetCollector implements FlowCollector {

    public final PhoneNumberFragment viewModelRef;

    public TextSetCollector(PhoneNumberFragment owner) {
        viewModelRef = owner;
    }

    @Override
    public Object emit(Object source, Continuation continuation) {
        String str = (String) source;

        // A null binding ends the emission with BindingNotReady, so no text is set while no view
        // is bound.
        ViewBinding viewBinding = viewModelRef.binding;
        if (viewBinding == null) {
            throw BindingNotReady.INSTANCE;
        }

        ((app.payment.PhoneNumberBinding) viewBinding).messageView.setText(str);
        return Unit.INSTANCE;
    }
}
