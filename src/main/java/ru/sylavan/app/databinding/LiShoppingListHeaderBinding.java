/*
 * Wraps the inflated shopping-list header layout in a binding that holds its LinearLayout root and
 * its title text view. Callers either go through one of the two inflate overloads, which both end
 * in bind, or pass a view they already hold straight to bind. bind checks the required children
 * before building the object, so a binding exists only when its layout has them.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiShoppingListHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView title;

    public LiShoppingListHeaderBinding(LinearLayout rootView, AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static LiShoppingListHeaderBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root is created without layout params taken from a parent, and
        // it is never attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated detached; when attachToParent is true it is attached with addView so bind
     * still receives the inflated root. Passing true with a null viewGroup throws a
     * NullPointerException.
     */
    public static LiShoppingListHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_shopping_list_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiShoppingListHeaderBinding bind(View view) {
        // i tracks the id being checked, so the single throw at the end names whichever lookup
        // failed. subtitle is checked first but is not kept in a field.
        int i = R.id.subtitle;
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitle)) != null) {
            i = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                return new LiShoppingListHeaderBinding((LinearLayout) view, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
