package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the first catalog level; only the FrameLayout root is kept, the children are
 * verified to exist.
 */
public final class FrCatalogFirstLevelBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrCatalogFirstLevelBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The recycler and search views are includes whose own bindings run as part of validation and
     * may throw for their inner views.
     */
    public static FrCatalogFirstLevelBinding bind(View rootView) {
        int id = R.id.catalogFirstRecycler;
        View catalogFirstRecycler = ViewBindings.findChildViewById(rootView, id);
        if (catalogFirstRecycler != null) {
            WRecyclerBinding.bind(catalogFirstRecycler);
            id = R.id.infoView;
            InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
            if (infoView != null) {
                id = R.id.loadingView;
                StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = R.id.searchView;
                    View searchView = ViewBindings.findChildViewById(rootView, id);
                    if (searchView != null) {
                        LiSearchBinding.bind(searchView);
                        return new FrCatalogFirstLevelBinding((FrameLayout) rootView);
                    }
                }
            }
        }
        // Names the first required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrCatalogFirstLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only touched when attachToParent is true; bind receives the inflated root.
     */
    public static FrCatalogFirstLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr_catalog_first_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
