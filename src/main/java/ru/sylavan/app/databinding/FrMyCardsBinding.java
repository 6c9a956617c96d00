/*
 * Binds fr_my_cards. bind checks five ids in order and wraps the included toolbar in its own
 * WToolbarBinding. It returns the root with three direct views plus that nested binding. Callers
 * reach the toolbar's views through the nested binding's fields rather than through a view field
 * here. inflate only produces the tree and leaves every check to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_my_cards that exposes the root and its views after checking every required child exists.
 */
public final class FrMyCardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final StandardLoadingView loadingView;

    /**
     * A nested binding, not a view. bind builds it from the view with id myCardToolbar, and the
     * toolbar's inner views are read through it.
     */
    @NonNull
    public final WToolbarBinding myCardToolbar;

    @NonNull
    public final RecyclerView recycler;

    public FrMyCardsBinding(@NonNull ConstraintLayout rootView, @NonNull InfoView infoView,
            @NonNull StandardLoadingView loadingView, @NonNull WToolbarBinding myCardToolbar,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.loadingView = loadingView;
        this.myCardToolbar = myCardToolbar;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root already cast to ConstraintLayout in bind.
        return rootView;
    }

    @NonNull
    public static FrMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrMyCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the attach step is separate, so bind always
        // receives the unattached root first. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_my_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrMyCardsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // appBarLayout must exist for bind to succeed, but it is not kept in a field.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.infoView;
            InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, R.id.infoView);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView,
                    R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.myCardToolbar;
            // Found as a plain View because only WToolbarBinding.bind needs it, and that call
            // types the inner views itself.
            View myCardToolbar = ViewBindings.findChildViewById(rootView, R.id.myCardToolbar);
            if (myCardToolbar == null) {
                break missingId;
            }
            // A missing view inside the included toolbar throws from WToolbarBinding instead.
            WToolbarBinding binding_myCardToolbar = WToolbarBinding.bind(myCardToolbar);

            // The nested toolbar binding already exists when this lookup runs, so a missing
            // recycler discards it and the error names recycler.
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException instead
            // of the missing-view error.
            return new FrMyCardsBinding((ConstraintLayout) rootView, infoView, loadingView,
                    binding_myCardToolbar, recycler);
        }
        // Example: if loadingView is absent, the break happens before the toolbar is bound at all,
        // and the message names loadingView's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
