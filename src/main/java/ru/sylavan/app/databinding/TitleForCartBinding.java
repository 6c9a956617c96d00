/*
 * Binds the cart title layout, whose root is a CartBottomView with no children looked up. bind
 * casts the view and stores the same instance as both rootView and cartBottomView.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.CartBottomView;

import androidx.viewbinding.ViewBinding;

public final class TitleForCartBinding implements ViewBinding {
    public final CartBottomView rootView;
    public final CartBottomView cartBottomView;

    public TitleForCartBinding(CartBottomView rootView, CartBottomView cartBottomView) {
        this.rootView = rootView;
        this.cartBottomView = cartBottomView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CartBottomView getRoot() {
        return this.rootView;
    }

    public static TitleForCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleForCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens on the next step, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.title_for_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleForCartBinding bind(View rootView) {
        // The null guard is the only check. A root that is not a CartBottomView fails at the cast
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        CartBottomView cartBottomView = (CartBottomView) rootView;
        return new TitleForCartBinding(cartBottomView, cartBottomView);
    }
}
