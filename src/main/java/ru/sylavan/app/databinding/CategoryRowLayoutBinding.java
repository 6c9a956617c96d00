/*
 * Binds the category_row_layout layout. inflate builds the view tree from the layout and passes it
 * to bind, which checks that the recyclerView and textViewTitle children exist and wraps the root;
 * getRoot hands that root back. Only the root LinearLayout is kept, so callers must look up the
 * two checked children themselves.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class CategoryRowLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public CategoryRowLayoutBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static CategoryRowLayoutBinding bind(View view) {
        // i holds the id being checked, so the exception names the first missing child; a layout
        // that has recyclerView but lacks textViewTitle fails with textViewTitle's name.
        int i = R.id.recyclerView;
        if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView)) != null) {
            i = R.id.textViewTitle;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle)) != null) {
                // The root is cast here, so a root that is not a LinearLayout throws
                // ClassCastException even when both children exist.
                return new CategoryRowLayoutBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CategoryRowLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CategoryRowLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.category_row_layout, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
