/*
 * Binds li_brand_banner: a FrameLayout root with a banner image, its CardView and an
 * AdvertisingLabelView. Views created by inflate, or passed in directly, go through bind. bind
 * must find all three children before it builds the binding, and the final fields cannot be
 * reassigned afterwards.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView;

import androidx.viewbinding.ViewBinding;

public final class LiBrandBannerBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final CardView bannerImageCard;
    public final FrameLayout rootView;
    public final AdvertisingLabelView eridViewLiBrandBanner;

    public LiBrandBannerBinding(FrameLayout rootView, ImageView bannerImage, CardView bannerImageCard, AdvertisingLabelView eridViewLiBrandBanner) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerImageCard = bannerImageCard;
        this.eridViewLiBrandBanner = eridViewLiBrandBanner;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The three lookups are nested, so each runs only if the previous one succeeded. i is set
     * before each lookup, so the exception names the first missing ID. With bannerImage and
     * bannerImageCard found but no erid_view_li_brand_banner, it names that last ID.
     */
    public static LiBrandBannerBinding bind(View view) {
        int i = R.id.bannerImage;
        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerImage);
        if (bannerImage != null) {
            i = R.id.bannerImageCard;
            CardView bannerImageCard = (CardView) ViewBindings.findChildViewById(view, R.id.bannerImageCard);
            if (bannerImageCard != null) {
                i = R.id.erid_view_li_brand_banner;
                AdvertisingLabelView eridViewLiBrandBanner = (AdvertisingLabelView) ViewBindings.findChildViewById(view, R.id.erid_view_li_brand_banner);
                if (eridViewLiBrandBanner != null) {
                    // The FrameLayout cast assumes the root type of the layout, so any other type
                    // throws ClassCastException.
                    return new LiBrandBannerBinding((FrameLayout) view, bannerImage, bannerImageCard, eridViewLiBrandBanner);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiBrandBannerBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and no parent layout params apply.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached, then added to viewGroup only if attachToParent is true. With attachToParent true,
     * viewGroup may not be null.
     */
    public static LiBrandBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_brand_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
