/*
 * Collector that finishes the redirect activity when true is emitted and does nothing for false.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import spay.sdk.RedirectActivity;

public final class RedirectEmitter implements FlowCollector<Boolean> {
    public final RedirectActivity activity;

    public RedirectEmitter(RedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object emit(Boolean value, Continuation continuation) {
        // Unboxing means a null emission throws NullPointerException instead of being skipped.
        if (value) RedirectActivity.finishActivity(activity);
        return Unit.INSTANCE;
    }
}
