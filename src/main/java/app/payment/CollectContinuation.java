/*
 * Suspension state for SelectingCollector.emit, holding the owner and the resumed result. On
 * resumption it flags itself and calls emit again, passing itself as the continuation.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation
        extends ContinuationImpl {
    public final SelectingCollector collectOwner;
    public Object collectResult;
    public int collectFlags;

    public CollectContinuation(SelectingCollector owner, Continuation continuation) {
        super(continuation);
        this.collectOwner = owner;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.collectResult = source;
        // sign bit marks this call as a resumption
        this.collectFlags |= Integer.MIN_VALUE;

        // The emitted value is passed as null; the resumed result is kept in collectResult on this
        // continuation.
        return this.collectOwner.emit(null, this);
    }
}
