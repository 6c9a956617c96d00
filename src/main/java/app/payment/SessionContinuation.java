/*
 * Continuation object for SessionInteractor.startSession holding a label, saved SessionData,
 * ScopeHandle and interactor references, and the latest result; resuming stores the result, sets
 * the sign bit of label and calls startSession again with two null arguments and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import scope.ScopeHandle;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public SessionData L$0;
    public ScopeHandle L$1;
    public SessionInteractor L$2;
    public Object result;
    public final SessionInteractor this$0;
    public SessionContinuation(SessionInteractor sessionInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionInteractor;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startSession(null, null, this);
    }
}
