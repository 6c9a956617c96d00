/*
 * Suspend lambda that writes each non-null code from the flow into the fragment's OTP input; it
 * never suspends, so invoke returns Unit directly.
 */
package app.payment;

import androidx.viewbinding.ViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.pay.spay.UninitializedBindingException;

// Puts a received OTP code into the input view
public final class OtpCoroutine extends SuspendLambda implements Function2 {
    /**
     * Value bound by create and cast to String in invokeSuspend, so a non-String value throws
     * there.
     */
    public Object otp;
    public final OtpFragment binding;

    public OtpCoroutine(Continuation continuation, OtpFragment holdingProvider) {
        super(2, continuation);
        this.binding = holdingProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fragment reference is copied into each new instance, so every run writes to the same
        // fragment.
        OtpCoroutine coroutine = new OtpCoroutine(continuation, binding);
        coroutine.otp = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtpCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.otp;
        // A null code is skipped and returns Unit without touching the view.
        if (str != null) {
            ViewBinding viewBinding = this.binding.binding;
            // If the fragment's binding is null, the code is not dropped silently:
            // UninitializedBindingException is thrown to the collector.
            if (viewBinding != null) {
                ((SPayParams) viewBinding).otpInput.setOTP(str);
                return Unit.INSTANCE;
            }
            throw UninitializedBindingException.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
