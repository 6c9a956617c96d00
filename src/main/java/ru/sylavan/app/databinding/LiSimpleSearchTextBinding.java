/*
 * Binds the simple search text layout: a FrameLayout root and its textValue text view. Callers
 * reach bind either directly or through the inflate overloads, and bind returns a binding only
 * when textValue is found under the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSimpleSearchTextBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView textValue;

    public LiSimpleSearchTextBinding(FrameLayout rootView, AppCompatTextView textValue) {
        this.rootView = rootView;
        this.textValue = textValue;
    }

    public static LiSimpleSearchTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with viewGroup as a source of layout params but is not attached. It is
     * added with addView only when attachToParent is true, which needs a non-null viewGroup.
     */
    public static LiSimpleSearchTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_simple_search_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiSimpleSearchTextBinding bind(View view) {
        // The cast happens before the child lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when textValue exists.
        FrameLayout frameLayout = (FrameLayout) view;
        AppCompatTextView textValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textValue);
        if (textValue != null) {
            return new LiSimpleSearchTextBinding(frameLayout, textValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textValue)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
