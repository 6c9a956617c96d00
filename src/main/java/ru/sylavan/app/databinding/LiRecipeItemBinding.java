/*
 * Inflates the li_recipe_item layout, which has a ConstraintLayout root, and binds eight required
 * child views in a fixed order. Both inflate overloads route through bind. bind records each ID
 * before it searches, so the first view not found is named in a NullPointerException. A successful
 * bind returns a binding whose getRoot gives back the inflated root.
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

import com.google.android.material.card.MaterialCardView;

import ru.sylavan.app.R;

public final class LiRecipeItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Receives views that bind has already checked for null; only the root is kept in a field.
     */
    public LiRecipeItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout cookingTime,
        @NonNull AppCompatTextView cookingTimeTextView, @NonNull FrameLayout imgChef,
        @NonNull AppCompatImageView imgCookingTime,
        @NonNull MaterialCardView imgRecipe, @NonNull AppCompatImageView like,
        @NonNull AppCompatImageView play, @NonNull AppCompatTextView recipeNameTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same contract as the annotated overloads elsewhere: a non-null parent is required when
     * attachToParent is true.
     */
    public static LiRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the inflated root as the return value, so bind gets the
        // item view rather than the parent.
        View root = inflater.inflate(R.layout.li_recipe_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be non-null; the first findViewById dereferences it before any check runs.
     */
    public static LiRecipeItemBinding bind(View rootView) {
        // The ID of the lookup in progress; the error path reads it after any break.
        int id;
        missingId:
        {
            id = 2131362045;
            ConstraintLayout cookingTime = (ConstraintLayout)rootView.findViewById(2131362045);
            if (cookingTime != null) {
                id = 2131362165;
                AppCompatTextView cookingTimeTextView = rootView.findViewById(2131362165);
                if (cookingTimeTextView != null) {
                    // The view kept as imgChef is a FrameLayout found under
                    // R.id.cookingTimeContainer, and id mirrors that constant for the message.
                    id = R.id.cookingTimeContainer;
                    FrameLayout imgChef = (FrameLayout)rootView.findViewById(R.id.cookingTimeContainer);
                    if (imgChef != null) {
                        id = 2131362333;
                        AppCompatImageView imgCookingTime = (AppCompatImageView)rootView.findViewById(2131362333);
                        if (imgCookingTime != null) {
                            id = 2131362680;
                            // A view of a different class here throws ClassCastException from the
                            // cast rather than the missing-view error.
                            MaterialCardView imgRecipe = (MaterialCardView)rootView.findViewById(2131362680);
                            if (imgRecipe != null) {
                                id = 2131363034;
                                AppCompatImageView like = rootView.findViewById(2131363034);
                                if (like != null) {
                                    id = 2131363162;
                                    AppCompatImageView play = rootView.findViewById(2131363162);
                                    if (play != null) {
                                        id = 2131363163;
                                        AppCompatTextView recipeNameTextView = rootView.findViewById(2131363163);
                                        if (recipeNameTextView != null) {
                                            // The root is cast to ConstraintLayout only on
                                            // success, after all eight lookups.
                                            return new LiRecipeItemBinding((ConstraintLayout)rootView, cookingTime, cookingTimeTextView, imgChef, imgCookingTime, imgRecipe, like, play, recipeNameTextView);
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
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Resolves the recorded ID to package:type/entry text; if the ID has no resource this
        // throws Resources.NotFoundException instead.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
