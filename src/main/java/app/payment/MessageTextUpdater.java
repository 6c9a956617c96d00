/*
 * Flow collector that writes each emitted message's text, resolved against the stored context,
 * into the binding's message view.
 */
package app.payment;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageTextUpdater implements FlowCollector<TextMessage> {
    public final BindingHolder binding;
    public final Context context;

    public MessageTextUpdater(BindingHolder binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override
    public Object emit(TextMessage value, Continuation continuation) {
        TextView tv = binding.messageView;
        // This sets a TextView, so collection must run on the main thread; a null value throws
        // before the view changes.
        tv.setText(SdkUtils.resolveText(value.text, context));
        return Unit.INSTANCE;
    }
}
