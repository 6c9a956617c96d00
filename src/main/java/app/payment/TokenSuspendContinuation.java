/*
 * Suspension state for TokenHost.fetch, with slots for the token key, the owner and the resumed
 * value. On resumption it flags itself and calls fetch again, passing itself as the continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenSuspendContinuation
        extends ContinuationImpl {
    public final TokenHost tokenHost;
    public String tokenKey;
    public TokenHost tokenOwner;
    public Object tokenValue;
    public Object tokenResult;
    public int tokenFlags;

    public TokenSuspendContinuation(TokenHost owner, ContinuationImpl continuation) {
        super(continuation);
        this.tokenHost = owner;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        // This method stores the resumed result in tokenValue.
        this.tokenValue = source;
        // sign bit marks this call as a resumption
        this.tokenFlags |= Integer.MIN_VALUE;

        // Both leading arguments are null; the state travels in this continuation.
        return this.tokenHost.fetch(null, null, this);
    }
}
