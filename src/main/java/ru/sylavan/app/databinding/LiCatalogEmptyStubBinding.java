/*
 * Binds li_catalog_empty_stub, a LinearLayout whose image and two text children are required but
 * not exposed. Callers get only the root, through getRoot or the root field.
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

public final class LiCatalogEmptyStubBinding implements ViewBinding {
    public final LinearLayout root;

    public LiCatalogEmptyStubBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }


    /**
     * The three lookups confirm that selectedImageView, tvSubtitle and tvTitle exist and then drop
     * the results. i moves with each check. A layout missing only tvSubtitle throws a message
     * naming R.id.tvSubtitle, and tvTitle is never searched.
     */
    public static LiCatalogEmptyStubBinding bind(View view) {
        int i = R.id.selectedImageView;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.selectedImageView)) != null) {
            i = R.id.tvSubtitle;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle)) != null) {
                i = R.id.tvTitle;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                    return new LiCatalogEmptyStubBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiCatalogEmptyStubBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and added to viewGroup only when attachToParent is true.
     */
    public static LiCatalogEmptyStubBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_catalog_empty_stub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
