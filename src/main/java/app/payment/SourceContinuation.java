/*
 * Resumption frame for SourceLoader.load, keeping the source, a value, the resumed result and the
 * state label across suspensions.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public int label;
    public Object source;
    public Object value;
    public Object result;
    public final SourceLoader owner;

    public SourceContinuation(SourceLoader sourceLoader, ContinuationImpl contImpl) {
        super(contImpl);
        this.owner = sourceLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit tells load to resume from this frame, so its first argument can be
        // null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
