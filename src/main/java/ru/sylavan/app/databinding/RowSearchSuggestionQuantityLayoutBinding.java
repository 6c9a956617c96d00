/*
 * Binds the search-suggestion quantity row. It inflates the layout, finds its title TextView, and
 * returns a binding that holds the FrameLayout root and that title. Both inflate overloads end in
 * bind, which can also be called on a view inflated elsewhere.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class RowSearchSuggestionQuantityLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView textViewTitle;

    public RowSearchSuggestionQuantityLayoutBinding(FrameLayout rootView, TextView textViewTitle) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RowSearchSuggestionQuantityLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowSearchSuggestionQuantityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The root is attached on the next step, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.row_search_suggestion_quantity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchSuggestionQuantityLayoutBinding bind(View rootView) {
        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_title);
        // A missing title is fatal. The message carries the resource name, such as
        // package:id/textView_title, instead of the bare integer id.
        if (textViewTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textView_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the title is found, so a missing title is reported before a
        // wrong root type.
        return new RowSearchSuggestionQuantityLayoutBinding((FrameLayout) rootView, textViewTitle);
    }
}
