/*
 * Suspension state for CardListHost.fetch, with slots for the request body, the owner and the
 * resumed result. On resumption it flags itself and calls fetch again, passing itself as the
 * continuation.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;

public final class CardListContinuation
        extends ContinuationImpl {
    public final CardListHost requestHost;
    public ListOfCardsRequestBody requestBody;
    public CardListHost requestOwner;
    public Object requestResult;
    public int requestFlags;

    public CardListContinuation(CardListHost owner, ContinuationImpl continuation) {
        super(continuation);
        this.requestHost = owner;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.requestResult = source;
        // sign bit marks this call as a resumption
        this.requestFlags |= Integer.MIN_VALUE;

        // Passes null as the request; the stored result and the set sign bit travel in this
        // continuation.
        return this.requestHost.fetch(null, this);
    }
}
