/*
 * Resumption frame for TokenSource.loadToken, holding a token, the resumed result and the state
 * label.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public String token;
    public final TokenSource owner;
    public int label;

    public TokenContinuation(TokenSource tokenSource, ContinuationImpl contImpl) {
        super(contImpl);
        this.owner = tokenSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit makes the static loadToken resume from this frame with the same owner.
        this.label |= Integer.MIN_VALUE;
        return TokenSource.loadToken(this.owner, this);
    }
}
