/*
 * Binds the tag-product row, whose layout is a single TextView with no children to search. bind
 * casts the given view and stores it twice, as rootView and as textView, so both fields point to
 * the same object.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class RowTagProductBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView textView;

    public RowTagProductBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static RowTagProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowTagProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is a separate step.
        View root = inflater.inflate(R.layout.row_tag_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowTagProductBinding bind(View rootView) {
        // The null guard is the only check. A root that is not a TextView fails at the cast with
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new RowTagProductBinding(textView, textView);
    }
}
