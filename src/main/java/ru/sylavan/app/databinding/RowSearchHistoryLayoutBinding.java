/*
 * Binds the search-history row layout by inflating it, confirming that its end icon and title
 * views exist, and wrapping the root ConstraintLayout. Both inflate overloads end in bind, which
 * also accepts a view inflated elsewhere. Only the root is stored, so callers must look up the
 * icon and title themselves.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class RowSearchHistoryLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public RowSearchHistoryLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RowSearchHistoryLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowSearchHistoryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attach is false. The root is added
        // on the next step only when attachToParent is true, and a null parent in that case throws
        // from addView.
        View root = inflater.inflate(R.layout.row_search_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchHistoryLayoutBinding bind(View rootView) {
        // The root is cast before either child is looked up, so a root of another class fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        // The checks run in order and stop at the first gap. If both views are absent, the message
        // names itemEndIcon, in the form package:id/itemEndIcon.
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.itemEndIcon)) == null) {
            id = R.id.itemEndIcon;
        } else if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemTitle)) == null) {
            id = R.id.itemTitle;
        } else {
            return new RowSearchHistoryLayoutBinding(root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
