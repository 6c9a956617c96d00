/*
 * Wraps li_category_item, whose root is itself a StandardItemView, so no child lookups are done.
 * The binding only gives a typed handle to that root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

import androidx.viewbinding.ViewBinding;

public final class LiCategoryItemBinding implements ViewBinding {
    public final StandardItemView root;

    public LiCategoryItemBinding(StandardItemView standardItemView) {
        this.root = standardItemView;
    }

    @Override
    public StandardItemView getRoot() {
        return this.root;
    }

    /**
     * bind checks only the view itself. A null view throws NullPointerException with the message
     * rootView, and a view that is not a StandardItemView throws ClassCastException from the cast.
     */
    public static LiCategoryItemBinding bind(View view) {
        if (view != null) {
            return new LiCategoryItemBinding((StandardItemView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LiCategoryItemBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and no attach, the returned root has no parent and can be added to a
        // container later.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached and added to viewGroup only when attachToParent is true.
     */
    public static LiCategoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_category_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
