/*
 * Binds the store route item: a LinearLayout root holding a StandardItemView with id
 * buildRouteButton and a divider view. bind checks the button first and the divider second,
 * keeping only the divider and the root. Both inflate overloads pass through bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

import androidx.viewbinding.ViewBinding;

public final class LiStoreRouteBinding implements ViewBinding {
    public final View divider;
    public final LinearLayout rootView;

    /**
     * The divider comes first and the root second in this parameter list.
     */
    public LiStoreRouteBinding(View divider, LinearLayout linearLayout) {
        this.rootView = linearLayout;
        this.divider = divider;
    }

    public static LiStoreRouteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LiStoreRouteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_store_route, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiStoreRouteBinding bind(View view) {
        // If buildRouteButton is missing, the exception names it and the divider is never looked
        // up. The button itself is not stored.
        int i = R.id.buildRouteButton;
        if (((StandardItemView) ViewBindings.findChildViewById(view, R.id.buildRouteButton)) != null) {
            i = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                return new LiStoreRouteBinding(divider, (LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
