/*
 * Inflates the li_recipe_filter layout, a FrameLayout root with one required Chip, and exposes the
 * root through getRoot. Both inflate overloads funnel into bind. bind either returns a binding or
 * throws a NullPointerException that names the chip's resource.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.sylavan.app.R;

public final class LiRecipeFilterBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * Reached from bind only with a non-null chip; only the root is stored.
     */
    public LiRecipeFilterBinding(@NonNull FrameLayout rootView, @NonNull Chip filterChip) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiRecipeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiRecipeFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so that the returned view is the new root; a given parent supplies
        // layout params only until addView below.
        View root = inflater.inflate(R.layout.li_recipe_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiRecipeFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A view of another class under this ID makes the Chip cast throw ClassCastException
            // rather than reaching the missing-view path.
            Chip filterChip = (Chip) rootView.findViewById(2131362352);
            if (filterChip != null) {
                return new LiRecipeFilterBinding((FrameLayout) rootView, filterChip);
            }
            // id is assigned only on the failure path, because only the error message after the
            // block reads it.
            id = 2131362352;
        }
        // Converts the numeric ID to its resource name, so the message is readable without an ID
        // table.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
