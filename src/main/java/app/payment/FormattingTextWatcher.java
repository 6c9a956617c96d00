/*
 * Text watcher that, after each edit, rewrites the holder's text view with the formatter's
 * highlightMatches result for that view's current text.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import spay.sdk.view.SPayTextView;

public final class FormattingTextWatcher implements TextWatcher {
    public final PaymentViewHolder holder;
    public final LoggerFragment formatter;

    public FormattingTextWatcher(PaymentViewHolder holder, LoggerFragment formatter) {
        this.holder = holder;
        this.formatter = formatter;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        SPayTextView spayTextView = this.holder.textView;

        // The text comes from the holder's view, not from the Editable argument, so the view is
        // the source of what gets highlighted.
        String text = spayTextView.getText().toString();
        CharSequence highlightMatches = this.formatter.highlightMatches(text);

        spayTextView.setText(highlightMatches);
    }

    /**
     * The before-change and during-change callbacks are empty; all work happens after the change.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
