/*
 * Wraps the first-level catalog layout. The recycler and store-status includes become nested
 * bindings, and the info view, loading view and toolbar are kept as typed fields. bind walks the
 * required ids in order and throws a NullPointerException naming the first missing one. The search
 * include must exist but is bound and dropped.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the first catalog level: the FrameLayout root, the recycler include, the info and
 * loading views, the store status include and the toolbar; the search include is verified to exist.
 */
public final class FrCatalogFirstLevelBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WRecyclerBinding catalogFirstRecycler;
    public final InfoView infoView;
    public final StandardLoadingView loadingView;
    public final LiButtonItemBinding storeStatus;
    public final Toolbar toolbar;

    public FrCatalogFirstLevelBinding(FrameLayout rootView, WRecyclerBinding catalogFirstRecycler,
            InfoView infoView, StandardLoadingView loadingView, LiButtonItemBinding storeStatus, Toolbar toolbar) {
        this.rootView = rootView;
        this.catalogFirstRecycler = catalogFirstRecycler;
        this.infoView = infoView;
        this.loadingView = loadingView;
        this.storeStatus = storeStatus;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Of the six lookups, five views or their bindings reach the constructor. The recycler include
     * is wrapped right after it is found, but the store-status include is wrapped only at the
     * return, after the toolbar check passes.
     */
    public static FrCatalogFirstLevelBinding bind(View rootView) {
        int id = R.id.catalogFirstRecycler;
        View catalogFirstRecycler = ViewBindings.findChildViewById(rootView, id);
        if (catalogFirstRecycler != null) {
            // Bound before infoView, loadingView and the rest are checked, so this nested bind has
            // already run even when a later view is missing.
            WRecyclerBinding binding_catalogFirstRecycler = WRecyclerBinding.bind(catalogFirstRecycler);
            id = R.id.infoView;
            InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
            if (infoView != null) {
                id = R.id.loadingView;
                StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = R.id.searchView;
                    View searchView = ViewBindings.findChildViewById(rootView, id);
                    if (searchView != null) {
                        // The returned binding is not kept; only the include's presence matters to
                        // this class.
                        LiSearchBinding.bind(searchView);
                        id = R.id.storeStatus;
                        View storeStatus = ViewBindings.findChildViewById(rootView, id);
                        if (storeStatus != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // LiButtonItemBinding.bind runs here, after every top-level lookup
                                // succeeded. The FrameLayout cast throws ClassCastException if the
                                // layout root has another type.
                                return new FrCatalogFirstLevelBinding((FrameLayout) rootView, binding_catalogFirstRecycler,
                                        infoView, loadingView, LiButtonItemBinding.bind(storeStatus), toolbar);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. If toolbar alone is missing, for example, the message names
        // R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrCatalogFirstLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrCatalogFirstLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after an unattached inflate. parent must be non-null when
        // attachToParent is true, and bind runs after the view is attached.
        View root = inflater.inflate(R.layout.fr_catalog_first_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
