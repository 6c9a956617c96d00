/*
 * Inflates or binds the recipe-filters layout, whose root is a ConstraintLayout. bind requires
 * eight children, from the apply button through the reset text, and throws at the first one
 * missing. The binding keeps only the root, so callers reach the other views through getRoot. Both
 * inflate overloads pass through bind, so inflating runs the same checks.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.sylavan.app.R;

public final class FrFiltersRecipeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    // Only the root view is kept; the child views are checked in bind().
    public FrFiltersRecipeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton applyBtn, @NonNull FrameLayout filterBtnRoot, @NonNull FrameLayout headerView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleView, @NonNull FrameLayout toolbarContainer, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView resetView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FrFiltersRecipeBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception names the first absent view. For
        // example, with only toolbarContainer missing, id is R.id.toolbarContainer.
        int id = R.id.applyBtn;
        MaterialButton applyBtn = (MaterialButton) view.findViewById(R.id.applyBtn);
        if (applyBtn != null) {
            id = R.id.filterBtnRoot;
            FrameLayout filterBtnRoot = (FrameLayout) view.findViewById(R.id.filterBtnRoot);
            if (filterBtnRoot != null) {
                id = R.id.headerView;
                FrameLayout headerView = (FrameLayout) view.findViewById(R.id.headerView);
                if (headerView != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.titleView;
                        AppCompatTextView titleView = (AppCompatTextView) view.findViewById(R.id.titleView);
                        if (titleView != null) {
                            id = R.id.toolbarContainer;
                            FrameLayout toolbarContainer = (FrameLayout) view.findViewById(R.id.toolbarContainer);
                            if (toolbarContainer != null) {
                                id = R.id.iconView;
                                AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.iconView);
                                if (iconView != null) {
                                    id = R.id.resetView;
                                    AppCompatTextView resetView = (AppCompatTextView) view.findViewById(R.id.resetView);
                                    if (resetView != null) {
                                        // The root is cast only after every lookup succeeds, so a
                                        // root of another type throws ClassCastException here
                                        // rather than the missing-view message.
                                        return new FrFiltersRecipeBinding((ConstraintLayout) view, applyBtn, filterBtnRoot, headerView, recyclerView, titleView, toolbarContainer, iconView, resetView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored id into the full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrFiltersRecipeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrFiltersRecipeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed for layout params only, with attachToRoot false. Attaching is done
        // below when asked for, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fr_filters_recipe, viewGroup, false);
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
