/*
 * Suspend lambda that turns a remaining-time value into a ResendButtonState; it never suspends, so
 * invoke returns the state directly to the caller.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import spay.sdk.R;

// Maps the remaining seconds to the resend button state
public final class CountdownCoroutine extends SuspendLambda implements Function2 {
    /**
     * Value received from the flow, copied here by create or invoke before invokeSuspend reads it.
     */
    public long millis;

    public CountdownCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountdownCoroutine coroutine = new CountdownCoroutine(continuation);
        coroutine.millis = ((Number) obj).longValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long remaining = ((Number) obj).longValue();
        // invoke builds a fresh instance per value instead of reusing this one, so emissions never
        // share state.
        CountdownCoroutine coroutine = new CountdownCoroutine((Continuation) obj2);
        coroutine.millis = remaining;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long remaining = this.millis;
        // Zero or more shows the countdown label with the seconds plural and the value as its
        // argument; for example 30 yields the countdown text with 30 in the info text color.
        if (remaining > -1L) {
            return new ResendButtonState(R.string.spay_otp_code_resend_btn_countdown, new Integer(R.plurals.spay_otp_secs_f), R.color.spay_otp_code_info_text_color, new Long(remaining), 16);
        }
        // Exactly -1 marks the end of the countdown and shows the plain resend label in the
        // primary button color.
        if (remaining == -1L) {
            return new ResendButtonState(R.string.spay_otp_code_resend_btn,
                    null, R.color.spay_otp_primary_button_color, null, 10);
        }
        // Anything below -1 falls through to an empty label with color 0 and no plural or count.
        return new ResendButtonState(R.string.spay_empty_string,
                null, 0, null, 30);
    }
}
