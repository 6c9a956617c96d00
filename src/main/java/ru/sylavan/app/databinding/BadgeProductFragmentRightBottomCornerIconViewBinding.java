/*
 * Binds the badge_product_fragment_right_bottom_corner_icon_view layout, whose CardView root must
 * contain an ivRightBottomCornerBadgeIcon ImageView. bind confirms the icon is present and wraps
 * the root alone; both inflate overloads route through it. A missing icon ends in a
 * NullPointerException naming its resource.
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
 * Bindings for the [badge_product_fragment_right_bottom_corner_icon_view.xml].
 */
public final class BadgeProductFragmentRightBottomCornerIconViewBinding implements ViewBinding {

    public final CardView root;

    public BadgeProductFragmentRightBottomCornerIconViewBinding(CardView root) {
        this.root = root;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static BadgeProductFragmentRightBottomCornerIconViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with parent's layout params but not attached by the inflater; addView
     * attaches it only when asked, and a null parent then throws NullPointerException.
     */
    public static BadgeProductFragmentRightBottomCornerIconViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_product_fragment_right_bottom_corner_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BadgeProductFragmentRightBottomCornerIconViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Unlike the other icon badges, this layout uses the id ivRightBottomCornerBadgeIcon,
            // so a layout holding only ivBadgeIcon fails here.
            id = R.id.ivRightBottomCornerBadgeIcon;
            ImageView ivRightBottomCornerBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightBottomCornerBadgeIcon != null) {
                // The cast throws ClassCastException when the layout root is not a CardView.
                return new BadgeProductFragmentRightBottomCornerIconViewBinding((CardView) rootView);
            }
        }
        // The single lookup means this throw always names ivRightBottomCornerBadgeIcon, in the
        // form "<package>:id/ivRightBottomCornerBadgeIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
