/*
 * Suspend lambda that turns a list-of-cards body into merchant-name text: an empty-string resource
 * when the settings data reports empty, otherwise the body's merchant name wrapped in a
 * TextDescription. invoke runs a fresh copy that holds the body it was given.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import spay.sdk.R;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class MerchantNameLoader extends SuspendLambda implements Function2 {
    public final SettingsData cardsProvider;

    public MerchantNameLoader(SettingsData cardsProvider, Continuation continuation) {
        super(2, continuation);
        this.cardsProvider = cardsProvider;
    }

    public Object body;

    @Override
    public final Continuation create(Object body, Continuation continuation) {
        MerchantNameLoader loader = new MerchantNameLoader(cardsProvider, continuation);
        loader.body = body;
        return loader;
    }

    public Object invoke(Object object, Object object2) {
        return ((MerchantNameLoader) create((ListOfCardsResponseBody) object, (Continuation) object2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ListOfCardsResponseBody.MerchantInfo merchantInfo;
        String merchantName;
        Object merchantName2;

        ListOfCardsResponseBody body = (ListOfCardsResponseBody) this.body;
        // When isEmpty is true the body is never read, so it may be null; otherwise it must be
        // non-null or getMerchantInfo throws.
        if (cardsProvider.isEmpty()) {
            merchantName2 = SdkUtils.textFromResource(R.string.spay_empty_string);
        } else {
            merchantInfo = body.getMerchantInfo();
            merchantName = merchantInfo != null ? merchantInfo.getMerchantName() : null;
            // Missing merchant info and a null name both become an empty TextDescription; e.g. a
            // name of "Shop" gives TextDescription("Shop").
            merchantName2 = new TextDescription(merchantName == null ? "" : merchantName);
        }
        return merchantName2;
    }
}
