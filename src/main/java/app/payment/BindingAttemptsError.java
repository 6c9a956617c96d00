/*
 * Singleton error screen description built from the binding-attempts error title and true as the
 * second base argument.
 */
package app.payment;

import spay.sdk.R;

public final class BindingAttemptsError extends ErrorScreenInfo {
    public static final BindingAttemptsError INSTANCE = new BindingAttemptsError();

    public BindingAttemptsError() {
        super(R.string.spay_pay_binding_attempts_error_title_text, true);
    }
}
