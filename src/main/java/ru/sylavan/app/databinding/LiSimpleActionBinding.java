/*
 * Binds the simple action item layout: a FrameLayout root holding a MaterialButton exposed as
 * textAction. inflate builds the view and defers to bind, which finds the button and throws a
 * NullPointerException naming the textAction id when it is absent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSimpleActionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton textAction;

    public LiSimpleActionBinding(FrameLayout rootView, MaterialButton textAction) {
        this.rootView = rootView;
        this.textAction = textAction;
    }

    public static LiSimpleActionBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent, so the root gets no layout params from a parent and is never attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, then adds to viewGroup only when attachToParent is true, so viewGroup must be
     * non-null in that case.
     */
    public static LiSimpleActionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_simple_action, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiSimpleActionBinding bind(View view) {
        // Only one child is required, so the error message can name textAction directly instead of
        // tracking the failing id in a variable.
        MaterialButton textAction = (MaterialButton) ViewBindings.findChildViewById(view, R.id.textAction);
        if (textAction != null) {
            return new LiSimpleActionBinding((FrameLayout) view, textAction);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textAction)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
