/*
 * Binding error state built from the cancelled title string resource and false, shared through
 * INSTANCE.
 */
package app.payment;

import spay.sdk.R;

public final class CancelledBindingErrorState extends BindingErrorState {
    public static final CancelledBindingErrorState INSTANCE = new CancelledBindingErrorState();
    public CancelledBindingErrorState() {
        super(R.string.spay_pay_binding_error_cancelled_title_text, false);
    }
}
