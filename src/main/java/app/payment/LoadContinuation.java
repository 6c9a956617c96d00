/*
 * Resumption frame for LoadInteractor.loadData, holding the resumed result, a saved interactor and
 * the state label.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public LoadInteractor savedInteractor;
    public final LoadInteractor owner;
    public int label;

    public LoadContinuation(LoadInteractor loadInteractor, ContinuationImpl contImpl) {
        super(contImpl);
        this.owner = loadInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit tells loadData to resume from this frame, so its first argument can be
        // null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadData(null, this);
    }
}
