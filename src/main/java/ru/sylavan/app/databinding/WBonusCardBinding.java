/*
 * Binds the bonus card layout, a FrameLayout root holding a ComposeView. bind finds the
 * ComposeView among the root's children and stores the root twice, as rootView and as frameLayout.
 * Both inflate overloads inflate the layout and pass its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WBonusCardBinding implements ViewBinding {
    public final ComposeView composeView;
    public final FrameLayout frameLayout;
    public final FrameLayout rootView;

    public WBonusCardBinding(FrameLayout rootView, FrameLayout frameLayout, ComposeView composeView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.composeView = composeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static WBonusCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WBonusCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens on the next step, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.w_bonus_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WBonusCardBinding bind(View rootView) {
        // The root is cast before the lookup, so a root of another class fails with
        // ClassCastException before the ComposeView is searched for.
        FrameLayout frameLayout = (FrameLayout) rootView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            // A missing ComposeView is reported by resource name, for example
            // package:id/composeView, instead of the integer id.
            String missingId = rootView.getResources().getResourceName(R.id.composeView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new WBonusCardBinding(frameLayout, frameLayout, composeView);
    }
}
