/*
 * Inflates the li_recipe_from_collection layout, which has a LinearLayout root, and builds a
 * ViewBinding over it. inflate delegates to bind. bind looks up eight child views one after
 * another and stops at the first one that is null. Each lookup stores its ID first, so the error
 * thrown for a missing view names that view's resource. The root itself is cast only when the
 * binding is built, after all eight lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.sylavan.app.R;

public final class LiRecipeFromCollectionBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * bind invokes this only once all eight children were found non-null; getRoot later returns
     * the stored root.
     */
    public LiRecipeFromCollectionBinding(@NonNull LinearLayout rootView,
        @NonNull ConstraintLayout cookingTime, @NonNull AppCompatTextView cookingTimeTextView,
        @NonNull AppCompatImageView imgChef, @NonNull AppCompatImageView imgCookingTime,
        @NonNull MaterialCardView imgRecipe, @NonNull AppCompatImageView like,
        @NonNull AppCompatImageView play, @NonNull AppCompatTextView recipeNameTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiRecipeFromCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiRecipeFromCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The root is inflated detached and returned as is; a non-null parent only contributes
        // layout params unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.li_recipe_from_collection, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; the no-parent overload always passes false, so it never
            // reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiRecipeFromCollectionBinding bind(@NonNull View rootView) {

        // Last ID tried; on failure it identifies the missing view in the exception text.
        int id;
        missingId:
        {
            // The order matters for reporting: the first absent view in this chain is the one
            // named, even if later ones are missing too.
            id = 2131362045;
            ConstraintLayout cookingTime = (ConstraintLayout)rootView.findViewById(2131362045);
            if (cookingTime != null) {
                id = 2131362165;
                AppCompatTextView cookingTimeTextView = rootView.findViewById(2131362165);
                if (cookingTimeTextView != null) {
                    // The view kept as imgChef is found under R.id.cookingTimeBg, and id takes
                    // that same constant so that a failure reports it.
                    id = R.id.cookingTimeBg;
                    AppCompatImageView imgChef = (AppCompatImageView)rootView.findViewById(R.id.cookingTimeBg);
                    if (imgChef != null) {
                        id = 2131362333;
                        AppCompatImageView imgCookingTime = (AppCompatImageView)rootView.findViewById(2131362333);
                        if (imgCookingTime != null) {
                            id = 2131362680;
                            // Cast to MaterialCardView; a view of another class under this ID
                            // throws ClassCastException instead of taking the missing-view path.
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
                                            // The root is cast here, so a root that is not a
                                            // LinearLayout fails with ClassCastException only
                                            // after all eight children were found.
                                            return new LiRecipeFromCollectionBinding((LinearLayout)rootView, cookingTime, cookingTimeTextView, imgChef, imgCookingTime, imgRecipe, like, play, recipeNameTextView);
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
        // Builds the message from the resource name of whichever ID was set last before the break.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
