/*
 * Moves keyboard focus to the active OTP field when the flag is true.
 */
package app.payment

import android.os.Handler
import android.os.Looper

internal class OtpFocusCoroutine(
    private val value: Boolean?,
    private val otpState: SPayParams,
) {
    fun execute() {
        // A false flag, a null flag or a missing active view does nothing at all.
        if (value == true) {
            val otpTextView = otpState.otpTextView
            otpTextView.activeView?.let { otpView ->
                otpView.requestFocus()
                // Focus is requested at once, and a FocusRequestRunnable is then posted to the
                // main looper to run 100 ms later.
                Handler(Looper.getMainLooper()).postDelayed(
                    FocusRequestRunnable(otpTextView, otpView),
                    100,
                )
            }
        }
    }
}
