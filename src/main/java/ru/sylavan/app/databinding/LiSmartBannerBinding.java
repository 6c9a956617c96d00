/*
 * Binds the smart banner layout: a ConstraintLayout root holding a background ImageView and a
 * CardView exposed as smartBanner. inflate builds the view, optionally attaches it, and hands it
 * to bind. bind resolves both children in order and constructs the binding only when each one is
 * present.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSmartBannerBinding implements ViewBinding {
    public final ImageView backgroundImage;
    public final ConstraintLayout rootView;
    public final CardView smartBanner;

    public LiSmartBannerBinding(ConstraintLayout rootView, ImageView backgroundImage, CardView smartBanner) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.smartBanner = smartBanner;
    }

    public static LiSmartBannerBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, so the result is detached and the three-argument
        // overload never reaches addView.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaches to viewGroup only when attachToParent is true; the returned binding wraps the same inflated root
     * either way.
     */
    public static LiSmartBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_smart_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiSmartBannerBinding bind(View view) {
        // i names the id being looked up: backgroundImage first, then smartBanner. If
        // backgroundImage is absent, the exception names it and smartBanner is never searched. If
        // only smartBanner is absent, the message names smartBanner.
        int i = R.id.backgroundImage;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.backgroundImage);
        if (backgroundImage != null) {
            i = R.id.smartBanner;
            CardView smartBanner = (CardView) ViewBindings.findChildViewById(view, R.id.smartBanner);
            if (smartBanner != null) {
                return new LiSmartBannerBinding((ConstraintLayout) view, backgroundImage, smartBanner);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
