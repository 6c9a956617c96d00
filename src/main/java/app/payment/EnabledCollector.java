/*
 * Flow collector that sets the primary button's enabled state from each emitted Boolean; a null or
 * non-Boolean value fails the cast.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EnabledCollector implements FlowCollector {
    public final SPayParams binding;

    public EnabledCollector(SPayParams binding) {
        this.binding = binding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.binding.primaryButton.setEnabled(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
