/*
 * Resumption frame for MappingCollector.emit, keeping the result it was resumed with and the state
 * label.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public Object result;
    public final MappingCollector owner;
    public int label;

    public EmitContinuation4(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit makes emit resume from this frame rather than start over, so null
        // stands in the value slot.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
