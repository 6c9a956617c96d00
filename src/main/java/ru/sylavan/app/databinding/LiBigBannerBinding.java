/*
 * Binds the li_big_banner layout, whose root is a CardView holding an image, an
 * AdvertisingLabelView and two TextViews. The inflate path creates the view unattached, adds it to
 * the parent only if asked, then hands it to bind. bind finds each child by ID and either returns
 * a filled binding or throws with the name of the missing view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView;

import androidx.viewbinding.ViewBinding;

public final class LiBigBannerBinding implements ViewBinding {
    /**
     * The root of the layout, returned by getRoot. It is the same object as the view passed to
     * bind.
     */
    public final CardView rootView;
    public final AdvertisingLabelView eridViewLiBigBanner;
    public final ImageView bannerImage;
    public final TextView text;
    public final TextView title;

    public LiBigBannerBinding(CardView rootView, ImageView bannerImage,
            AdvertisingLabelView eridViewLiBigBanner, TextView text, TextView title) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.eridViewLiBigBanner = eridViewLiBigBanner;
        this.text = text;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }


    /**
     * Lookups run in the order bannerImage, erid_view_li_big_banner, text, title, and i tracks the
     * ID under check. For example, if text is present but title is not, the message uses the
     * resource name of R.id.title.
     */
    public static LiBigBannerBinding bind(View view) {
        int i = R.id.bannerImage;
        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerImage);
        if (bannerImage != null) {
            // The cast to CardView runs after only the first child is found. A root of another
            // type therefore fails with ClassCastException before the remaining children are
            // searched.
            CardView cardView = (CardView) view;
            i = R.id.erid_view_li_big_banner;
            AdvertisingLabelView eridViewLiBigBanner = (AdvertisingLabelView) ViewBindings.findChildViewById(view, R.id.erid_view_li_big_banner);
            if (eridViewLiBigBanner != null) {
                i = R.id.text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                if (text != null) {
                    i = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // text is the R.id.text child and title is R.id.title. The
                        // constructor order must match these fields.
                        return new LiBigBannerBinding(cardView, bannerImage, eridViewLiBigBanner, text, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiBigBannerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    /**
     * This uses the same inflate contract as the other bindings. The view is added to viewGroup
     * only when attachToParent is true.
     */
    public static LiBigBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_big_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
