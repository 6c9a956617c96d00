/*
 * Wraps the cell_advent_banner layout, a CardView holding a banner image, a placeholder image and
 * an AdvertisingLabelView. bind looks up the three children in order, stops at the first absent
 * one and builds the binding. The inflate overloads create the tree from the layout and send it
 * through bind, and getRoot returns the card.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView;

import androidx.viewbinding.ViewBinding;

public final class CellAdventBannerBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final CardView rootCard;
    public final AdvertisingLabelView eridView;
    /**
     * The same CardView as rootCard, because bind passes the root for both constructor parameters.
     */
    public final CardView cardView;
    public final ImageView placeholderImage;

    public CellAdventBannerBinding(CardView card, ImageView bannerImage,
            AdvertisingLabelView eridViewAdventBanner, CardView card2,
            ImageView placeholderImage) {
        this.rootCard = card;
        this.bannerImage = bannerImage;
        this.eridView = eridViewAdventBanner;
        this.cardView = card2;
        this.placeholderImage = placeholderImage;
    }

    public static CellAdventBannerBinding bind(View view) {
        // i is moved to each id just before its lookup, so the thrown message names the first
        // missing view: with bannerImage present but erid_view_advent_banner absent, the message
        // names erid_view_advent_banner.
        int i = R.id.bannerImage;
        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerImage);
        if (bannerImage != null) {
            i = R.id.erid_view_advent_banner;
            AdvertisingLabelView eridViewAdventBanner = (AdvertisingLabelView) ViewBindings.findChildViewById(view, R.id.erid_view_advent_banner);
            if (eridViewAdventBanner != null) {
                // The root is cast only after the first two children are found, so a non-CardView
                // root with those children present throws ClassCastException here.
                CardView card = (CardView) view;
                i = R.id.placeholderImage;
                ImageView placeholderImage = (ImageView) ViewBindings.findChildViewById(view, R.id.placeholderImage);
                if (placeholderImage != null) {
                    return new CellAdventBannerBinding(card, bannerImage, eridViewAdventBanner, card, placeholderImage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CellAdventBannerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent from which to build LayoutParams for the
        // card's layout_ attributes.
        return inflate(layoutInflater, null, false);
    }

    public static CellAdventBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; attaching is done separately only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.cell_advent_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.rootCard;
    }
}
