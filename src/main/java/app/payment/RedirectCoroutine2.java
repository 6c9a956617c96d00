/*
 * Suspend lambda run for each ScreenHost value: a launch state hands a RedirectLaunchCoroutine and
 * the activity's lifecycle scope to hk.f_2.b, a web state wires the activity's WebView and helpers
 * to that state, and any other value does nothing.
 */
package app.payment;

import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import spay.sdk.RedirectActivity;

// Reacts to each screen state emitted for the redirect activity
public final class RedirectCoroutine2 extends SuspendLambda implements Function2 {
    public Object value;

    public final RedirectActivity activity;

    public RedirectCoroutine2(Continuation continuation, RedirectActivity redirectActivity) {
        super(2, continuation);
        this.activity = redirectActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies the activity reference into the new instance and binds the emitted value,
        // so invoke always works on a fresh lambda.
        RedirectCoroutine2 coroutine = new RedirectCoroutine2(continuation, this.activity);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RedirectCoroutine2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScreenHost state = (ScreenHost) this.value;
        if (state instanceof ScreenLaunchState) {
            hk.f_2.b(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new RedirectLaunchCoroutine(null, this.activity), 3);
        } else if (state instanceof ScreenWebState) {
            WebView webView = this.activity.webView;
            // A null WebView skips only the client setup; the binder and action below still run
            // with the same state.
            if (webView != null) {
                // Checked exceptions from installing the client are wrapped in RuntimeException,
                // while runtime exceptions propagate unchanged.
                try {
                    webView.setWebViewClient(new RedirectWebViewClient(this.activity, state));
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            new WebStateBinder(this.activity, state);
            new WebStateAction(this.activity, state).invoke();
        }
        // Every branch, including unmatched states, ends here with Unit, so this lambda itself
        // never suspends.
        return Unit.INSTANCE;
    }
}
