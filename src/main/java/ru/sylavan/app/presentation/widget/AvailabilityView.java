/*
 * Compound view that inflates its layout into itself, then forwards availability to the circle and
 * text to the text view. The availability value is also kept on the view, so the getter returns
 * the last one set.
 */
package ru.sylavan.app.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ru.sylavan.app.databinding.WAvailabilityViewBinding;

/**
 * Store status: a coloured availability circle with the schedule text beside it.
 */
public class AvailabilityView extends LinearLayout {

    private final WAvailabilityViewBinding binding;

    /**
     * Null until setAvailability is called; the getter reads this field, not the circle.
     */
    private AvailabilityCircle.Availability availability;

    public AvailabilityView(Context context) {
        this(context, null);
    }

    public AvailabilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the parent attaches the layout's children directly to this
        // LinearLayout.
        binding = WAvailabilityViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public AvailabilityCircle.Availability getAvailability() {
        return availability;
    }

    public void setAvailability(AvailabilityCircle.Availability availability) {
        this.availability = availability;
        binding.availabilityCircle.setAvailability(availability);
    }

    public CharSequence getText() {
        return binding.textView.getText();
    }

    public void setText(CharSequence text) {
        binding.textView.setText(text);
    }
}
