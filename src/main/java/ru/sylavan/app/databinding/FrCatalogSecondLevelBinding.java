/*
 * Wraps the second-level catalog layout, exposing its FrameLayout root, the RecyclerView, the
 * Toolbar and the divider under the toolbar. Both inflate paths inflate the layout and pass it to
 * bind, which does the checks and the throw for a missing id.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FrCatalogSecondLevelBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View toolbarDivider;
    public final RecyclerView recycler;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order, with toolbarDivider first and then the root.
     * Because the divider and the root are both Views, a caller writing its own construction must
     * keep this order.
     */
    public FrCatalogSecondLevelBinding(View toolbarDivider, FrameLayout rootView, RecyclerView recycler, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbarDivider = toolbarDivider;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * All five views must exist; appBarLayout and catalog2Root are checked but not stored.
     */
    public static FrCatalogSecondLevelBinding bind(View rootView) {
        // The lookup order is appBarLayout, catalog2Root, recycler, toolbar, toolbarDivider. The
        // last id assigned before a failed check is the one named in the exception.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.catalog2Root;
            LinearLayout catalog2Root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (catalog2Root != null) {
                id = R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.toolbarDivider;
                        View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarDivider != null) {
                            // Reached only after all five lookups succeed. The root is cast to
                            // FrameLayout here, so any other root type throws ClassCastException.
                            return new FrCatalogSecondLevelBinding(toolbarDivider, (FrameLayout) rootView, recycler, toolbar);
                        }
                    }
                }
            }
        }
        // Worked case: if only toolbarDivider is absent, the four earlier checks pass, id is
        // R.id.toolbarDivider, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrCatalogSecondLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrCatalogSecondLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params during inflation. The optional addView
        // then needs a non-null parent, and bind runs after it.
        View root = inflater.inflate(R.layout.fr_catalog_second_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
