/*
 * Inflates or binds a filters screen with a ConstraintLayout root. It exposes the loading view,
 * the recycler list, a title, an icon and a reset text as fields. bind checks seven children in
 * order and throws, naming the first missing id; the info view and sort layout must be present but
 * are not stored. contentLayout and rootView end up as the same object, so changes made through
 * either affect the whole screen.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrFiltersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same ConstraintLayout as rootView, because bind passes the cast root for both
     * arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final StandardLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView resetView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * infoView and sortLayout are accepted but not stored.
     */
    public FrFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull InfoView infoView, @NonNull StandardLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout sortLayout, @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView resetView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.resetView = resetView;
    }

    @NonNull
    public static FrFiltersBinding bind(@NonNull View view) {
        // id follows the current lookup. For example, a missing sortLayout leaves id equal to
        // R.id.sortLayout at the throw.
        int id = R.id.infoView;
        InfoView infoView = (InfoView) view.findViewById(R.id.infoView);
        if (infoView != null) {
            id = R.id.loadingView;
            StandardLoadingView loadingView = (StandardLoadingView) view.findViewById(R.id.loadingView);
            if (loadingView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    // The root cast sits after the first three lookups. A root that is not a
                    // ConstraintLayout therefore throws ClassCastException only once infoView,
                    // loadingView and recyclerView have been found, and before sortLayout is
                    // checked.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    id = R.id.sortLayout;
                    LinearLayout sortLayout = (LinearLayout) view.findViewById(R.id.sortLayout);
                    if (sortLayout != null) {
                        id = R.id.titleView;
                        AppCompatTextView titleView = (AppCompatTextView) view.findViewById(R.id.titleView);
                        if (titleView != null) {
                            id = R.id.iconView;
                            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.iconView);
                            if (iconView != null) {
                                id = R.id.resetView;
                                AppCompatTextView resetView = (AppCompatTextView) view.findViewById(R.id.resetView);
                                if (resetView != null) {
                                    // rootLayout fills both the root and the contentLayout
                                    // argument.
                                    return new FrFiltersBinding(rootLayout, infoView, loadingView, recyclerView, rootLayout, sortLayout, titleView, iconView, resetView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrFiltersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrFiltersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build layout params. When attachToParent is true, the view is
        // added below, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.fr_filters, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
