/*
 * Binding error state built from the paid title string resource and false, shared through
 * INSTANCE.
 */
package app.payment;

import spay.sdk.R;

public final class PaidBindingErrorState extends BindingErrorState {
    public static final PaidBindingErrorState INSTANCE = new PaidBindingErrorState();
    public PaidBindingErrorState() {
        super(R.string.spay_pay_binding_error_paid_title_text, false);
    }
}
