/*
 * Flow collector that starts an activity on the host screen for each emitted Intent.
 */
package app.payment;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class IntentCollector implements FlowCollector {
    public final HostScreen host;

    public IntentCollector(HostScreen hostScreen) {
        this.host = hostScreen;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast is unchecked; emission returns Unit as soon as startActivity returns.
        this.host.startActivity((Intent) obj);
        return Unit.INSTANCE;
    }
}
