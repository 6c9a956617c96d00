/*
 * Resumption frame for ActionDispatcher.dispatch, holding the resumed result and the state label.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public Object result;
    public final ActionDispatcher owner;
    public int label;

    public DispatchContinuation(ActionDispatcher actionDispatcher, ContinuationImpl contImpl) {
        super(contImpl);
        this.owner = actionDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit makes dispatch resume from this frame, so its three arguments can be
        // null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, null, null, this);
    }
}
