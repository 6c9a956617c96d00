/*
 * Resumption frame for DelegatingCollector.emit, holding the value it was resumed with and the
 * state label.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateEmitContinuation extends ContinuationImpl {
    public Object result;
    public final DelegatingCollector owner;
    public int label;

    public DelegateEmitContinuation(DelegatingCollector delegatingCollector, Continuation continuation) {
        super(continuation);
        this.owner = delegatingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit tells emit to continue from this frame, which is why the emitted value
        // is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
