/*
 * Flow collector that writes each emitted String into the bound text view; a value that is not a
 * String fails the cast.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TextCollector implements FlowCollector {
    public final TextBinding binding;

    public TextCollector(TextBinding binding) {
        this.binding = binding;
    }

    @Override
    public Object emit(Object source,
            Continuation continuation) {
        binding.textView.setText((String) source);
        return Unit.INSTANCE;
    }
}
