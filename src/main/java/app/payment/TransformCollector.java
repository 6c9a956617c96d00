/*
 * Flow collector that passes each emitted ResponseWrapper to handle, with a new TransformCallback
 * built from the shared source.
 */
package app.payment;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformCollector implements FlowCollector {
    public final TransformSource source;

    public TransformCollector(TransformSource transformSource) {
        this.source = transformSource;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TransformCallback transformCallback = new TransformCallback(null, this.source);

        Object objHandle = ((ResponseWrapper) obj).handle(transformCallback, continuation);

        // A suspension marker is forwarded so the caller suspends; otherwise handle's result is
        // replaced by Unit.
        if (objHandle == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objHandle;
        }
        return Unit.INSTANCE;
    }
}
