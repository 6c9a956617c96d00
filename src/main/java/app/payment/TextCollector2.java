/*
 * Shows each emitted string in the holder's message view and hides the view when the sanitized
 * text is null or empty.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.view.SPayTextView;

public final class TextCollector2 implements FlowCollector {
    public final MessageViewHolder holder;

    public TextCollector2(MessageViewHolder messageViewHolder) {
        this.holder = messageViewHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        SPayTextView view = this.holder.messageView;
        view.setText(str);
        String sanitized = TextHelper.sanitize(str);
        // 8 and 0 are View.GONE and View.VISIBLE; the raw text is still set even when the view
        // ends up hidden.
        view.setVisibility((sanitized == null || sanitized.length() == 0) ? 8 : 0);
        return Unit.INSTANCE;
    }
}
