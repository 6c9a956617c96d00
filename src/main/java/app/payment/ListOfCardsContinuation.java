/*
 * Continuation object for CardsRepository.getListOfCards holding a label, a saved repository and
 * ListOfCardsRequestBody, and the latest result; resuming stores the result, sets the sign bit of
 * label and calls getListOfCards again with a null argument and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.domain.model.request.ListOfCardsRequestBody;

public final class ListOfCardsContinuation extends ContinuationImpl {
    public int label;
    public CardsRepository L$0;
    public ListOfCardsRequestBody L$1;
    public Object result;
    public final CardsRepository this$0;
    public ListOfCardsContinuation(CardsRepository cardsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cardsRepository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getListOfCards(null, this);
    }
}
