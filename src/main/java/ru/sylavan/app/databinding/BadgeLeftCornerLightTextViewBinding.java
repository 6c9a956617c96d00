/*
 * Binds the badge_left_corner_light_text_view layout to a ConstraintLayout root and its
 * tvBadgeText TextView. Each inflate overload builds the tree and ends in bind, so the same lookup
 * runs on every path. When the text view is absent, bind throws a NullPointerException carrying
 * the resource name.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Bindings for the [badge_left_corner_light_text_view.xml].
 */
public final class BadgeLeftCornerLightTextViewBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView badgeText;

    public BadgeLeftCornerLightTextViewBinding(ConstraintLayout root, TextView badgeText) {
        this.root = root;
        this.badgeText = badgeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached with no parent, so the caller must add the returned root to a hierarchy
     * itself.
     */
    public static BadgeLeftCornerLightTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to derive layout params; addView runs only when attachToParent
     * is true, and then parent must not be null.
     */
    public static BadgeLeftCornerLightTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_left_corner_light_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BadgeLeftCornerLightTextViewBinding bind(View rootView) {
        int id;
        // Falling off the end of this block, after the lookup returns null, reaches the throw with
        // id set to R.id.tvBadgeText.
        missingId:
        {
            id = R.id.tvBadgeText;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                return new BadgeLeftCornerLightTextViewBinding(
                    (ConstraintLayout) rootView, badgeText
                );
            }
        }
        // Resolves the numeric id to a readable name such as "<package>:id/tvBadgeText" for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
