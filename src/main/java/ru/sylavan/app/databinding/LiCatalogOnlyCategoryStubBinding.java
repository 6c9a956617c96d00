/*
 * Binds li_catalog_only_category_stub, a LinearLayout whose selectedImageView, tvSubtitle and
 * tvTitle children must all exist, though none is kept as a field. inflate produces the view and
 * bind validates it. The binding itself carries just the root returned by getRoot.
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

public final class LiCatalogOnlyCategoryStubBinding implements ViewBinding {
    public final LinearLayout root;

    public LiCatalogOnlyCategoryStubBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }


    /**
     * The nested checks stop at the first absent child. With the image and tvSubtitle present but
     * tvTitle missing, i is R.id.tvTitle and the exception reports that resource name.
     */
    public static LiCatalogOnlyCategoryStubBinding bind(View view) {
        int i = R.id.selectedImageView;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.selectedImageView)) != null) {
            i = R.id.tvSubtitle;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle)) != null) {
                i = R.id.tvTitle;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                    return new LiCatalogOnlyCategoryStubBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiCatalogOnlyCategoryStubBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes have no parent to turn them into
        // layout params, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * This inflates unattached so layout params come from viewGroup. It attaches only when attachToParent is
     * true, which then needs a non-null viewGroup.
     */
    public static LiCatalogOnlyCategoryStubBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_catalog_only_category_stub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
