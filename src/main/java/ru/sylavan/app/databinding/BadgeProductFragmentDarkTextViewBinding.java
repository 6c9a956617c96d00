/*
 * Binds the badge_product_fragment_dark_text_view layout: bind requires both a tvBadgeText
 * TextView and a vBadgeContainer view under a ConstraintLayout root, and the binding holds the
 * root and the container. inflate builds the tree and always goes through bind, so both checks
 * apply to every instance. The first view found missing is named in a NullPointerException.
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
 * Bindings for the [badge_product_fragment_dark_text_view.xml].
 */
public final class BadgeProductFragmentDarkTextViewBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final View badgeContainer;

    public BadgeProductFragmentDarkTextViewBinding(
            ConstraintLayout root,
            View badgeContainer
    ) {
        this.root = root;
        this.badgeContainer = badgeContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BadgeProductFragmentDarkTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach false lets the root pick up layout params; adding
     * happens only on request, and then parent must not be null.
     */
    public static BadgeProductFragmentDarkTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_product_fragment_dark_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, text then container, and id is overwritten before each, so the
     * throw reports the first one missing.
     */
    public static BadgeProductFragmentDarkTextViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvBadgeText;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText != null) {
                // Reached only when tvBadgeText was found; from here a miss reports
                // vBadgeContainer instead.
                id = R.id.vBadgeContainer;
                View badgeContainer = ViewBindings.findChildViewById(rootView, id);
                if (badgeContainer != null) {
                    return new BadgeProductFragmentDarkTextViewBinding(
                        (ConstraintLayout) rootView, badgeContainer
                    );
                }
                // Leaves the block with id = R.id.vBadgeContainer, so the message reads like
                // "Missing required view with ID: <package>:id/vBadgeContainer".
                break missingId;
            }
        }
        // Also reached when tvBadgeText is absent, by falling off the end of the block with id
        // still R.id.tvBadgeText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
