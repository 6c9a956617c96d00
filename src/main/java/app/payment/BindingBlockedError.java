/*
 * Error built from the binding-blocked title string resource and a true flag passed to ErrorBase,
 * also offered as a shared instance.
 */
package app.payment;

import spay.sdk.R;

public final class BindingBlockedError extends ErrorBase {
    public static final BindingBlockedError instance = new BindingBlockedError();

    public BindingBlockedError() {
        super(R.string.spay_pay_binding_blocked_error_title_text, true);
    }
}
