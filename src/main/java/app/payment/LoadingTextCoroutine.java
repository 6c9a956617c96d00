/*
 * Suspend lambda that returns the pay-loading text from the SDK config's localization, completing
 * without suspending.
 */
package app.payment;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import spay.sdk.domain.model.response.SPaySdkConfig;
import app.pay.spay.MissingConfigException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingTextCoroutine extends SuspendLambda implements Function2 {
    public final SPaySdkConfigRepository configHolder;

    public LoadingTextCoroutine(SPaySdkConfigRepository configHolder, Continuation continuation) {
        super(2, continuation);
        this.configHolder = configHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same repository.
        return new LoadingTextCoroutine(this.configHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ResponseWrapper or the cast throws ClassCastException.
        return ((LoadingTextCoroutine) create((ResponseWrapper) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The config is read at run time, so the text reflects whatever the repository holds then;
        // a null config throws the shared MissingConfigException instead of returning a value.
        SPaySdkConfig config = this.configHolder.config;

        if (config == null) {
            throw MissingConfigException.INSTANCE;
        } else {
            return config.getLocalization().getPayLoading();
        }
    }
}
