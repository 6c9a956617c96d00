/*
 * Binds the li_collection_of_recipes_expanded layout, which has a ConstraintLayout root rather
 * than a card. Inside it are a container, an icon, a title, a gradient view, an image card with
 * its image, and a text view. bind checks seven child IDs in order before building the binding,
 * and stops at the first missing one with a NullPointerException naming it. The binding exposes
 * only the root through its field and getRoot.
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

public final class LiCollectionOfRecipesExpandedBinding implements ViewBinding {

    /**
     * Root typed as ConstraintLayout because bind casts the inflated root to that class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments mirror bind's seven lookups plus the root, in that order.
     */
    public LiCollectionOfRecipesExpandedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title,
            @NonNull View gradientView,
            @NonNull MaterialCardView imageCard,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiCollectionOfRecipesExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so addView never runs and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiCollectionOfRecipesExpandedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Passing parent without attaching lets the parent supply LayoutParams from the root's
        // attributes, and keeps the return value as the new root.
        View root = inflater.inflate(R.layout.li_collection_of_recipes_expanded, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiCollectionOfRecipesExpandedBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every search, so after a break it identifies exactly the lookup
        // that came back null.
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

            // The image card is required here. bind therefore fails on any layout variant that
            // puts the image straight into the container.
            id = R.id.imageCard;
            MaterialCardView imageCard = rootView.findViewById(id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // A non-ConstraintLayout root makes this cast throw ClassCastException instead of the
            // missing-ID error.
            return new LiCollectionOfRecipesExpandedBinding((ConstraintLayout) rootView, container, icon, title, gradientView, imageCard, imageView, text);
        }
        // Looks up the resource name of the failing ID, e.g. package:id/imageCard, and uses it in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
