/*
 * Binds the badge_product_fragment_icon_view layout, a CardView root that must contain an
 * ivBadgeIcon ImageView. bind confirms that view exists and keeps only the root; both inflate
 * overloads route through it. If the icon is absent, bind throws a NullPointerException with its
 * resource name.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Bindings for the [badge_product_fragment_icon_view.xml].
 */
public final class BadgeProductFragmentIconViewBinding implements ViewBinding {

    public final CardView root;

    public BadgeProductFragmentIconViewBinding(CardView root) {
        this.root = root;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static BadgeProductFragmentIconViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params to the inflater; the root is added to it only when
     * attachToParent is true, and parent must then be non-null.
     */
    public static BadgeProductFragmentIconViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_product_fragment_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BadgeProductFragmentIconViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The only required child; the binding keeps the CardView root, so callers reach the
            // icon through it.
            id = R.id.ivBadgeIcon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon != null) {
                // A root of another type fails the cast with ClassCastException.
                return new BadgeProductFragmentIconViewBinding((CardView) rootView);
            }
        }
        // Reached only when ivBadgeIcon is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
