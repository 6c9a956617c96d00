/*
 * Binds the unavailable_product_item layout, rooted in a LinearLayoutCompat, after checking that
 * its two text views and its RecyclerView exist. bind checks them in nested order and throws
 * NullPointerException naming the first absent ID. The binding gives access to the root through
 * getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class UnavailableProductItemBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public UnavailableProductItemBinding(LinearLayoutCompat rootView, TextView unavailableProductTextView, TextView unavailableProductTextView2, RecyclerView unavailableProductsRecyclerView) {
        this.rootView = rootView;
    }

    @Override // ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static UnavailableProductItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static UnavailableProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; the row is added to it below only when
        // attachToParent is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.unavailable_product_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static UnavailableProductItemBinding bind(View view) {
        // The checks run in this order, and id is updated before each lookup so the error names
        // the first view that could not be found.
        int id = R.id.unavailableProductTextView;
        TextView unavailableProductTextView = (TextView) view.findViewById(R.id.unavailableProductTextView);
        if (unavailableProductTextView != null) {
            id = R.id.unavailableProductTextView2;
            TextView unavailableProductTextView2 = (TextView) view.findViewById(R.id.unavailableProductTextView2);
            if (unavailableProductTextView2 != null) {
                id = R.id.unavailableProductsRecyclerView;
                RecyclerView unavailableProductsRecyclerView = (RecyclerView) view.findViewById(R.id.unavailableProductsRecyclerView);
                if (unavailableProductsRecyclerView != null) {
                    // Runs only when all three children were found; the root cast throws
                    // ClassCastException if the layout root is not a LinearLayoutCompat.
                    return new UnavailableProductItemBinding((LinearLayoutCompat) view, unavailableProductTextView, unavailableProductTextView2, unavailableProductsRecyclerView);
                }
            }
        }
        // getResourceName turns the recorded id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
