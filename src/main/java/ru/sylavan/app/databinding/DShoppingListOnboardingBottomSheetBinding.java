/*
 * Inflates or binds the onboarding bottom-sheet layout and returns an object holding its
 * LinearLayout root. Both inflate overloads end in bind, which looks up the indicator, the two
 * buttons and the pager in a fixed order and throws at the first one missing. A returned binding
 * therefore means all four were found under the given view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

import ru.sylavan.app.R;

public final class DShoppingListOnboardingBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    // Only the root view is kept; the child views are checked in bind().
    public DShoppingListOnboardingBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator3 indicator, @NonNull MaterialButton laterButton, @NonNull MaterialButton nextButton, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
    }

    @NonNull
    public static DShoppingListOnboardingBottomSheetBinding bind(@NonNull View view) {
        // id always holds the resource id of the lookup in progress, so the throw below can name
        // the missing view. For example, if the indicator is found but laterButton is not, id is
        // R.id.laterButton when the exception is built.
        int id = R.id.indicator;
        CircleIndicator3 indicator = (CircleIndicator3) view.findViewById(R.id.indicator);
        if (indicator != null) {
            id = R.id.laterButton;
            MaterialButton laterButton = (MaterialButton) view.findViewById(R.id.laterButton);
            if (laterButton != null) {
                id = R.id.nextButton;
                MaterialButton nextButton = (MaterialButton) view.findViewById(R.id.nextButton);
                if (nextButton != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.viewPager);
                    if (viewPager != null) {
                        // The root is cast only after all four lookups succeed, so a root that is
                        // not a LinearLayout fails here with a ClassCastException, not the
                        // missing-view message.
                        return new DShoppingListOnboardingBottomSheetBinding((LinearLayout) view, indicator, laterButton, nextButton, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DShoppingListOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DShoppingListOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.d_shopping_list_onboarding_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then viewGroup must be non-null because
            // addView is called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
