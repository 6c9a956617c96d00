/*
 * Binds the li_big_alone_banner layout: a LinearLayout root with a banner image inside a CardView,
 * a title TextView and an AdvertisingLabelView. inflate creates the view unattached and passes it
 * to bind, which resolves all four children and builds the binding. Callers then reach the views
 * through the public final fields instead of searching the tree.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView;

import androidx.viewbinding.ViewBinding;

public final class LiBigAloneBannerBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final CardView bannerImageCard;
    public final LinearLayout root;
    public final AdvertisingLabelView eridViewBigAloneBanner;
    public final TextView title;

    public LiBigAloneBannerBinding(LinearLayout rootView, ImageView bannerImage,
            CardView bannerImageCard, TextView bigBannerTitle, AdvertisingLabelView eridViewBigAloneBanner) {
        this.root = rootView;
        this.bannerImage = bannerImage;
        this.bannerImageCard = bannerImageCard;
        // The constructor parameter is named bigBannerTitle after its view ID, but it is stored in
        // the title field.
        this.title = bigBannerTitle;
        this.eridViewBigAloneBanner = eridViewBigAloneBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }


    /**
     * Children are checked in the order bannerImage, bannerImageCard, bigBannerTitle,
     * erid_view_big_alone_banner. i is updated before each lookup, so the thrown message names the
     * first ID that is absent. If bannerImage is absent, the later views are never searched.
     */
    public static LiBigAloneBannerBinding bind(View view) {
        int i = R.id.bannerImage;
        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerImage);
        if (bannerImage != null) {
            i = R.id.bannerImageCard;
            CardView bannerImageCard = (CardView) ViewBindings.findChildViewById(view, R.id.bannerImageCard);
            if (bannerImageCard != null) {
                i = R.id.bigBannerTitle;
                TextView bigBannerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.bigBannerTitle);
                if (bigBannerTitle != null) {
                    i = R.id.erid_view_big_alone_banner;
                    AdvertisingLabelView eridViewBigAloneBanner = (AdvertisingLabelView) ViewBindings.findChildViewById(view, R.id.erid_view_big_alone_banner);
                    if (eridViewBigAloneBanner != null) {
                        // The root is cast to LinearLayout only after every child is found, so a
                        // root of another type throws ClassCastException here.
                        return new LiBigAloneBannerBinding((LinearLayout) view, bannerImage, bannerImageCard, bigBannerTitle, eridViewBigAloneBanner);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiBigAloneBannerBinding inflate(LayoutInflater layoutInflater) {
        // Overload with no parent, so the view is never attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so layout params come from viewGroup. It attaches only when attachToParent is
     * true, which then needs a non-null viewGroup.
     */
    public static LiBigAloneBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_big_alone_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
