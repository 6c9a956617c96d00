/*
 * Binds the suggestion item layout. bind confirms that imageView10, the separator and the value
 * text view exist, then builds a binding in which root and xmlRoot are the same ConstraintLayout.
 * The first absent id, in that order, is reported by resource name in a NullPointerException. Both
 * inflate overloads inflate the layout and pass its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class SuggestionItemBinding implements ViewBinding {
    /**
     * This is the same object as xmlRoot, since bind passes the cast root view for both.
     */
    public final ConstraintLayout root;
    public final View separator;
    public final TextView valueTextView;
    public final ConstraintLayout xmlRoot;

    public SuggestionItemBinding(ConstraintLayout rootView, ConstraintLayout root, View separator, TextView valueTextView) {
        this.xmlRoot = rootView;
        this.root = root;
        this.separator = separator;
        this.valueTextView = valueTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.xmlRoot;
    }

    public static SuggestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SuggestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done on the next step, when
        // requested.
        View root = inflater.inflate(R.layout.suggestion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuggestionItemBinding bind(View rootView) {
        int id;
        // imageView10 is checked for presence only and is not stored. If it is missing, the walk
        // stops before the root is even cast.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView10)) == null) {
            id = R.id.imageView10;
        } else {
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The separator is taken as a plain View, so no cast applies to it. If both it and
            // valueTextView are missing, the message names separator.
            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
            if (separator == null) {
                id = R.id.separator;
            } else {
                TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.valueTextView);
                if (valueTextView == null) {
                    id = R.id.valueTextView;
                } else {
                    return new SuggestionItemBinding(root, root, separator, valueTextView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
