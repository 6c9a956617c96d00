/*
 * Handles each ResponseWrapper a flow emits for an ActionModel by passing it a new ActionCoroutine
 * bound to that model; emit returns the suspension marker when handling suspends, otherwise Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionFlowCollector implements FlowCollector {
    public final ActionModel this$0;

    public ActionFlowCollector(ActionModel actionModel) {
        this.this$0 = actionModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object result = ((ResponseWrapper) obj).handle(new ActionCoroutine(null, this.this$0), continuation);
        // Handing the marker back lets the collecting coroutine suspend instead of treating this
        // emit as finished.
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
