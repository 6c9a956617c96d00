/*
 * Wraps the fr_recipes_main layout so callers reach its child views through typed fields instead
 * of repeated lookups. Both inflate methods build the view tree and pass its root to bind. bind
 * checks each required child by ID, wraps the two included sub-layouts in their own bindings, and
 * then calls the constructor. The fields are final and set once, so an instance stays tied to the
 * single view tree it was bound to.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrRecipesMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final InfoView emptyView;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final StandardLoadingView loadingView;

    @NonNull
    public final WRecyclerBinding mainRecycler;

    @NonNull
    public final WToolbarBinding recipesToolbar;

    public FrRecipesMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull InfoView emptyView,
            @NonNull FrameLayout frameLayout,
            @NonNull InfoView infoView,
            @NonNull StandardLoadingView loadingView,
            @NonNull WRecyclerBinding mainRecycler,
            @NonNull WToolbarBinding recipesToolbar) {
        // Callers normally get here through bind, which has already found every argument in the
        // tree, so the non-null annotations hold on that path.
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.infoView = infoView;
        this.loadingView = loadingView;
        this.mainRecycler = mainRecycler;
        this.recipesToolbar = recipesToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrRecipesMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attach false means the root has no container LayoutParams
        // until something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrRecipesMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the parent build LayoutParams from the
        // root's layout attributes. It also returns the inflated root itself rather than the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fr_recipes_main, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrRecipesMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so a break out of this labelled block
        // leaves id naming the first view not found. The checks run in the order written and stop
        // at the first miss.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.emptyView;
            InfoView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.infoView;
            InfoView infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            StandardLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mainRecycler;
            // The included layout is found as a plain View and handed to WRecyclerBinding.bind;
            // that call's result is what the mainRecycler field holds.
            View mainRecycler = rootView.findViewById(id);
            if (mainRecycler == null) {
                break missingId;
            }
            WRecyclerBinding binding_mainRecycler = WRecyclerBinding.bind(mainRecycler);

            id = R.id.recipesToolbar;
            View recipesToolbar = rootView.findViewById(id);
            if (recipesToolbar == null) {
                break missingId;
            }
            WToolbarBinding binding_recipesToolbar = WToolbarBinding.bind(recipesToolbar);

            // The cast assumes the layout root is a ConstraintLayout; a different root type fails
            // here with ClassCastException rather than a missing-ID error.
            return new FrRecipesMainBinding((ConstraintLayout) rootView, appBarLayout, emptyView, frameLayout, infoView, loadingView, binding_mainRecycler, binding_recipesToolbar);
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, if
        // emptyView is absent, the message ends with id/emptyView under the app package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
