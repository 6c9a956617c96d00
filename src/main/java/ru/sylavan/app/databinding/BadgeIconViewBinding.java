/*
 * Wraps the badge_icon_view layout, whose root is itself a ShapeableImageView, so the binding has
 * no children to look up and its root and icon fields hold one and the same view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Bindings for the [badge_icon_view.xml].
 */
public final class BadgeIconViewBinding implements ViewBinding {

    public final ShapeableImageView root;

    /**
     * Same object as root, because bind passes the single inflated view for both arguments.
     */
    public final ShapeableImageView icon;

    public BadgeIconViewBinding(ShapeableImageView root, ShapeableImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public ShapeableImageView getRoot() {
        return root;
    }

    public static BadgeIconViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach false so the inflater can build layout params from it; the
     * view is added afterwards only when attachToParent is true, which needs a non-null parent.
     */
    public static BadgeIconViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A non-null view of another type fails the cast with ClassCastException.
     */
    public static BadgeIconViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ShapeableImageView root = (ShapeableImageView) rootView;
            return new BadgeIconViewBinding(root, root);
        }
    }
}
