/*
 * Binds the square banner layout: a MaterialCardView root with one AppCompatImageView,
 * squareBannerImage. Callers either inflate, which creates the view and passes it through bind, or
 * call bind on a view they already hold. bind returns the binding only when the image child is
 * found.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSquareBannerBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final AppCompatImageView squareBannerImage;

    public LiSquareBannerBinding(MaterialCardView rootView, AppCompatImageView squareBannerImage) {
        this.rootView = rootView;
        this.squareBannerImage = squareBannerImage;
    }

    public static LiSquareBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params during inflation, and the view is added to it only when
     * attachToParent is true. A null viewGroup is therefore allowed only with false.
     */
    public static LiSquareBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_square_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiSquareBannerBinding bind(View view) {
        AppCompatImageView squareBannerImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.squareBannerImage);
        if (squareBannerImage != null) {
            // The root is cast to MaterialCardView, so binding a view with another root type
            // throws ClassCastException.
            return new LiSquareBannerBinding((MaterialCardView) view, squareBannerImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.squareBannerImage)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
