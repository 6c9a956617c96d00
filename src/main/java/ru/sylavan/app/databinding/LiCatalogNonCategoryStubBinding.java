/*
 * Binds li_catalog_non_category_stub and exposes only its LinearLayout root. bind checks the same
 * three child IDs as the empty stub binding (selectedImageView, tvSubtitle and tvTitle), so this
 * layout must define all three.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiCatalogNonCategoryStubBinding implements ViewBinding {
    public final LinearLayout root;

    public LiCatalogNonCategoryStubBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }


    /**
     * Each child is verified and then discarded. The first missing ID, tracked in i, goes into the
     * exception text; if even the image is absent, it is R.id.selectedImageView.
     */
    public static LiCatalogNonCategoryStubBinding bind(View view) {
        int i = R.id.selectedImageView;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.selectedImageView)) != null) {
            i = R.id.tvSubtitle;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle)) != null) {
                i = R.id.tvTitle;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                    // The cast to LinearLayout happens last, so any other root type throws
                    // ClassCastException.
                    return new LiCatalogNonCategoryStubBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiCatalogNonCategoryStubBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * This inflates li_catalog_non_category_stub unattached. It appends the view to viewGroup only
     * if attachToParent is true, which requires a non-null viewGroup.
     */
    public static LiCatalogNonCategoryStubBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_catalog_non_category_stub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
