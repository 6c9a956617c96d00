/*
 * Flow collector that hands each emitted ResponseWrapper to its handle method, with a fresh
 * CombinedCallback built around the shared source.
 */
package app.payment;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionCollector implements FlowCollector {
    public final ActionSource source;

    public ActionCollector(ActionSource actionSource) {
        this.source = actionSource;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CombinedCallback combinedCallback = new CombinedCallback(null, this.source);

        Object objHandle = ((ResponseWrapper) obj).handle(combinedCallback, continuation);

        // A suspension marker is returned unchanged so the caller suspends too; any other result
        // from handle is dropped and Unit is returned.
        if (objHandle == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objHandle;
        }
        return Unit.INSTANCE;
    }
}
