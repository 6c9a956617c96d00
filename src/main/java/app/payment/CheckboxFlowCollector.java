/*
 * Mirrors each boolean a flow emits onto the checkbox of a BnplPartsOrderFragment's view binding,
 * returning Unit after the update.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.pay.spay.UninitializedBindingException;
import androidx.viewbinding.ViewBinding;

public final class CheckboxFlowCollector implements FlowCollector {
    public final BnplPartsOrderFragment this$0;

    public CheckboxFlowCollector(BnplPartsOrderFragment bnplPartsOrderFragment) {
        this.this$0 = bnplPartsOrderFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Unboxing throws NullPointerException if the flow emits null.
        boolean checked = (Boolean) obj;
        ViewBinding binding = this.this$0.binding;
        if (binding != null) {
            ((BnplPartsOrderBinding) binding).checkBox.setChecked(checked);
        } else {
            // With no binding set the emit throws instead of dropping the value, so collecting
            // outside the view's lifetime ends collection with this exception.
            throw BindingAccess.NOT_SET;
        }
        return Unit.INSTANCE;
    }
}
