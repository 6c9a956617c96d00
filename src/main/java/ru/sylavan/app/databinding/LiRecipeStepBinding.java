/*
 * Inflates the li_recipe_step layout, which has a ConstraintLayout root, and binds five required
 * children: a FrameLayout, two image views and two text views. inflate hands the detached or
 * attached root to bind. bind checks each child in turn, setting id before each lookup, and throws
 * a NullPointerException with the resource name of the first child that is missing. The binding
 * hands back only its root.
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
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiRecipeStepBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Called by bind after all five lookups returned non-null; stores the root for getRoot.
     */
    public LiRecipeStepBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout imgRecipe, @NonNull AppCompatImageView play,
        @NonNull AppCompatTextView recipeName, @NonNull AppCompatImageView recipeStep01Play,
        @NonNull AppCompatTextView subrecipeName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiRecipeStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiRecipeStepBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot false returns the step view itself; attaching, if requested, follows via
        // addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.li_recipe_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiRecipeStepBinding bind(@NonNull View rootView) {

        // Last ID tried, read only when a lookup fails.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, so with several views missing the earliest in the
            // chain is the one reported.
            id = 2131362465;
            // The explicit casts throw ClassCastException when a view under the ID has a different
            // class, before any null check.
            FrameLayout imgRecipe = (FrameLayout)rootView.findViewById(2131362465);
            if (imgRecipe != null) {
                id = 2131363034;
                AppCompatImageView play = (AppCompatImageView)rootView.findViewById(2131363034);
                if (play != null) {
                    id = 2131363370;
                    AppCompatTextView recipeName = (AppCompatTextView)rootView.findViewById(2131363370);
                    if (recipeName != null) {
                        id = 2131363371;
                        AppCompatImageView recipeStep01Play = (AppCompatImageView)rootView.findViewById(2131363371);
                        if (recipeStep01Play != null) {
                            id = 2131363372;
                            AppCompatTextView subrecipeName = (AppCompatTextView)rootView.findViewById(2131363372);
                            if (subrecipeName != null) {
                                // The root is cast only now, after every child was found.
                                return new LiRecipeStepBinding((ConstraintLayout)rootView, imgRecipe, play, recipeName, recipeStep01Play, subrecipeName);

                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The exception message carries the resource name of the failed ID, not the raw number.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
