/*
 * Binds the badge_product_fragment_icon_dark_text_view layout, a LinearLayout root that must
 * contain an ivBadgeIcon ShapeableImageView and a tvBadgeText TextView. bind checks both in that
 * order and builds the binding from the root alone. inflate always passes the new tree through
 * bind, so a layout missing either view fails with a NullPointerException naming it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Bindings for the [badge_product_fragment_icon_dark_text_view.xml].
 */
public final class BadgeProductFragmentIconDarkTextViewBinding implements ViewBinding {

    public final LinearLayout root;

    public BadgeProductFragmentIconDarkTextViewBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BadgeProductFragmentIconDarkTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the inflater layout params without attaching; addView follows only when
     * attachToParent is true and needs a non-null parent.
     */
    public static BadgeProductFragmentIconDarkTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_product_fragment_icon_dark_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run icon first, then text, with id updated before each so the shared throw names the
     * first missing view.
     */
    public static BadgeProductFragmentIconDarkTextViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivBadgeIcon;
            // A view with this id that is not a ShapeableImageView fails the cast with
            // ClassCastException.
            ShapeableImageView badgeIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon != null) {
                // The root is cast here, before the text lookup, so a root that is not a
                // LinearLayout throws ClassCastException even when tvBadgeText is also absent.
                LinearLayout layout = (LinearLayout) rootView;
                id = R.id.tvBadgeText;
                TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (badgeText != null) {
                    return new BadgeProductFragmentIconDarkTextViewBinding(layout);
                }
                // Exits with id = R.id.tvBadgeText, because the icon was already found.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
