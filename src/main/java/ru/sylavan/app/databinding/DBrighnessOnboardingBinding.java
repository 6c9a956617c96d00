/*
 * Inflates or binds the d_brighness_onboarding layout, whose root must be a LinearLayout. bind
 * requires buttonOn and then headerView, and the resulting binding keeps only the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class DBrighnessOnboardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DBrighnessOnboardingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton buttonOn, @NonNull FrameLayout headerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DBrighnessOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DBrighnessOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind needs, while a
        // non-null parent still supplies layout params; when attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.d_brighness_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DBrighnessOnboardingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // If buttonOn is missing, id stays at R.id.buttonOn and headerView is never checked.
        missingId:
        {
            id = R.id.buttonOn;
            AppCompatButton buttonOn = rootView.findViewById(R.id.buttonOn);
            if (buttonOn == null) {
                break missingId;
            }

            id = R.id.headerView;
            FrameLayout headerView = rootView.findViewById(R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new DBrighnessOnboardingBinding((LinearLayout) rootView, buttonOn, headerView);
        }
        // Reports the full package:id/name resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
