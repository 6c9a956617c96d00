/*
 * Binds the R.layout.fr_main_flow tree, a LinearLayout root containing a bottom navigation view,
 * its shadow view and a main_flow_container frame. It exposes the root, the navigation view and
 * the shadow. bind checks the three children in that order and throws naming the first one
 * missing. The inflate overloads inflate, optionally attach, and then bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FrMainFlowBinding implements ViewBinding {
    public FrMainFlowBinding(LinearLayout root, View bottomNavShadow, BottomNavigationView bottomNavView) {
        this.root = root;
        this.bottomNavShadow = bottomNavShadow;
        this.bottomNavView = bottomNavView;
    }

    public static FrMainFlowBinding bind(View view) {
        int id = R.id.bottomNavShadow;
        // The shadow is fetched as a plain View, so any view class with this ID satisfies the
        // check.
        View bottomNavShadow = ViewBindings.findChildViewById(view, id);
        if (bottomNavShadow != null) {
            id = R.id.bottomNavView;
            BottomNavigationView bottomNavView = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
            if (bottomNavView != null) {
                id = R.id.main_flow_container;
                // The container is required for bind to succeed but is not kept as a field.
                FrameLayout mainFlowContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (mainFlowContainer != null) {
                    return new FrMainFlowBinding((LinearLayout) view, bottomNavShadow, bottomNavView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrMainFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrMainFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr_main_flow, parent, false);
        // The view is attached before bind, so it stays in the parent if bind throws. A true flag
        // with a null parent throws NullPointerException.
        if (attachToParent) {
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

    public final View bottomNavShadow;

    public final BottomNavigationView bottomNavView;
}
