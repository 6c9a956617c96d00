/*
 * Resume point for CardListCollector.emit that keeps the resumed value and a label, and on
 * resumption re-enters emit with this object.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardListEmitContinuation extends ContinuationImpl {
    public final CardListCollector upstreamFlow;
    public Object result;
    public int label;

    public CardListEmitContinuation(CardListCollector cardListCollector, Continuation continuation) {
        super(continuation);
        this.upstreamFlow = cardListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits before emit is re-entered with a
        // null value.
        this.label |= Integer.MIN_VALUE;

        return this.upstreamFlow.emit(null, this);
    }
}
