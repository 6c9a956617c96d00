/*
 * For each emitted ResponseWrapper, runs its process method with a RedirectResponseHandler bound
 * to the redirect activity.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.RedirectActivity;

public final class RedirectCollector implements FlowCollector {

    public final RedirectActivity activity;

    public RedirectCollector(RedirectActivity redirectActivity) {
        this.activity = redirectActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object outcome = ((ResponseWrapper) obj).process(new RedirectResponseHandler(null, this.activity), continuation);
        // If process suspends, the COROUTINE_SUSPENDED marker is returned so the caller suspends
        // too; otherwise emission completes with Unit.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
