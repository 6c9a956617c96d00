/*
 * Binds the R.layout.fr_message tree, whose root must be a LinearLayout, and keeps only that root.
 * bind checks six required descendants in a fixed order, validating the toolbar subtree through
 * WToolbarBinding, and throws on the first one absent. The inflate overloads inflate without
 * attaching, optionally add the view to the parent, and end in bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

public final class FrMessageBinding implements ViewBinding {
    public FrMessageBinding(LinearLayout root) {
        this.root = root;
    }

    public static FrMessageBinding bind(View view) {
        // id is set before every lookup so the final exception names the first missing view. For
        // example, if date exists but fullscreenErrorView does not, the message names
        // fullscreenErrorView.
        int id = R.id.date;
        AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (date != null) {
            id = R.id.fullscreenErrorView;
            InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(view, id);
            if (fullscreenErrorView != null) {
                id = R.id.messageContent;
                AppCompatTextView messageContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (messageContent != null) {
                    id = R.id.messageToolbar;
                    View messageToolbar = ViewBindings.findChildViewById(view, id);
                    if (messageToolbar != null) {
                        // The nested binding only validates the toolbar subtree and is discarded.
                        // An exception from it propagates before scrollView is checked.
                        WToolbarBinding.bind(messageToolbar);
                        id = R.id.scrollView;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            id = R.id.title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // The root cast runs after all six checks, so a root of another
                                // type throws ClassCastException here instead of the missing-view
                                // message.
                                return new FrMessageBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that a non-null parent only supplies layout parameters; attaching is
        // handled below.
        View root = inflater.inflate(R.layout.fr_message, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so a failed bind leaves the view in the parent. A true
            // flag with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Overrides the return type to describe the root view.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public final LinearLayout root;
}
