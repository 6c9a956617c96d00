/*
 * Keeps the label and the resumed result of a suspended NonEmptyListFilter.emit call. On
 * resumption it stores the result and calls emit again with a null value and itself, so emit can
 * continue from this state.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final NonEmptyListFilter emitter;
    public int label;
    public Object result;

    public EmitContinuation(NonEmptyListFilter nonEmptyListFilter, Continuation continuation) {
        super(continuation);
        this.emitter = nonEmptyListFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
