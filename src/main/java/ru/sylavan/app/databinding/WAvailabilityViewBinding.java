/*
 * Binds the availability view layout into a parent supplied by the caller. The layout is inflated
 * straight into that parent, and the parent itself becomes the binding's root. bind then finds the
 * AvailabilityCircle and the text view among the parent's children. It throws a
 * NullPointerException naming the first one missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AvailabilityCircle;

import androidx.viewbinding.ViewBinding;

public final class WAvailabilityViewBinding implements ViewBinding {
    public final AvailabilityCircle availabilityCircle;
    /**
     * This field is typed as plain View because it holds whatever parent was passed in, not a view
     * created by this layout.
     */
    public final View rootView;
    public final AppCompatTextView textView;

    public WAvailabilityViewBinding(View rootView, AvailabilityCircle availabilityCircle, AppCompatTextView textView) {
        this.rootView = rootView;
        this.availabilityCircle = availabilityCircle;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static WAvailabilityViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflation attaches into the parent and bind then searches it, so a null parent is
        // rejected up front with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent. Its return value is ignored
        // because bind works on parent.
        inflater.inflate(R.layout.w_availability_view, parent);
        return bind(parent);
    }

    public static WAvailabilityViewBinding bind(View rootView) {
        int id;
        AvailabilityCircle availabilityCircle = (AvailabilityCircle) ViewBindings.findChildViewById(rootView, R.id.availabilityCircle);
        if (availabilityCircle == null) {
            id = R.id.availabilityCircle;
        } else {
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView == null) {
                id = R.id.textView;
            } else {
                return new WAvailabilityViewBinding(rootView, availabilityCircle, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
