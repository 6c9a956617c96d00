/*
 * Inflates the li_recipes_filters layout, a FrameLayout root holding one required RecyclerView,
 * and wraps it in a ViewBinding. Both inflate overloads call bind. bind returns the binding if the
 * RecyclerView is present and otherwise throws a NullPointerException naming its resource.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiRecipesFiltersBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * Only invoked from bind with a non-null RecyclerView; keeps just the root.
     */
    public LiRecipesFiltersBinding(@NonNull FrameLayout rootView,
                                   @NonNull RecyclerView recipesFilters) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiRecipesFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiRecipesFiltersBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The filters root is inflated detached so it is what bind receives; a non-null parent is
        // required only when attachToParent is true.
        View root = inflater.inflate(R.layout.li_recipes_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiRecipesFiltersBinding bind(@NonNull View rootView) {

            // id drives the lookup, and reportedId below gets the same literal, so the message
            // names the ID that was actually searched.
            int id = 2131362363;
            int reportedId;
        RecyclerView recipesFilters = rootView.findViewById(id);
        if (recipesFilters != null) {
            // The root is cast to FrameLayout here, so a different root class throws
            // ClassCastException on success rather than on failure.
            return new LiRecipesFiltersBinding((FrameLayout)rootView, recipesFilters);
        }
            // Set only on the failure path, since only the error message after it reads the value.
            reportedId = 2131362363;
        // getResourceName throws Resources.NotFoundException if the ID is not defined, replacing
        // the intended message.
        String missingId = rootView.getResources().getResourceName(reportedId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
