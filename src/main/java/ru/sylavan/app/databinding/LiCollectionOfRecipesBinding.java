/*
 * Binds the li_collection_of_recipes layout, whose root is a MaterialCardView containing a
 * ConstraintLayout, an icon, a title, a gradient overlay, an image and a text view. Inflating
 * always goes through bind, which looks up six children by ID, in order, before building the
 * binding. Only the card root is kept as a field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiCollectionOfRecipesBinding implements ViewBinding {

    /**
     * Typed as MaterialCardView because bind casts the layout root to that class; getRoot returns
     * it with that type.
     */
    @NonNull
    public final MaterialCardView rootView;

    public LiCollectionOfRecipesBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title,
            @NonNull View gradientView,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LiCollectionOfRecipesBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is not attached to any parent and has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiCollectionOfRecipesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Attach false makes inflate return the new root; passing parent still lets the root's
        // layout_ attributes become LayoutParams.
        View root = inflater.inflate(R.layout.li_collection_of_recipes, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiCollectionOfRecipesBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to that view's ID, so a break here leaves id on the first
        // view not found.
        missingId:
        {
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gradientView;
            View gradientView = rootView.findViewById(id);
            if (gradientView == null) {
                break missingId;
            }

            // The view passed as the image argument is the one with ID imageView in the layout.
            id = R.id.imageView;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. A root that is not a
            // MaterialCardView throws ClassCastException here.
            return new LiCollectionOfRecipesBinding((MaterialCardView) rootView, container, icon, title, gradientView, image, text);
        }
        // Converts the failing ID to its package:id/name form, e.g. ending in id/gradientView, and
        // throws with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
