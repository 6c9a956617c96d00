/*
 * View binding for the compound wallet layout. bind finds the more-cards icon, the wallet amount
 * text, the card info text and the card logo by resource id under a ConstraintLayout root and
 * returns a binding that holds them. If any of these views is absent, bind throws and names the
 * missing resource.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBindings;

public final class CompoundWalletBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView moreCardsIcon;

    public final SPayTextView walletAmountText;

    public final SPayTextView cardInfoText;

    public final CardLogoCompositeView cardLogo;

    /**
     * The constructor arguments come in a different order from the fields (icon, root, logo,
     * amount text, info text), so callers must keep to that order.
     */
    public CompoundWalletBinding(
            AppCompatImageView iv,
            ConstraintLayout view,
            CardLogoCompositeView cv,
            SPayTextView tv,
            SPayTextView tv0
    ) {
        this.rootView = view;
        this.moreCardsIcon = iv;
        this.walletAmountText = tv;
        this.cardInfoText = tv0;
        this.cardLogo = cv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CompoundWalletBinding bind(View rootView) {
        int id;
        missingId: {
            // The root must itself be a ConstraintLayout, or the cast fails with
            // ClassCastException before any lookup runs.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // id is set before each lookup, so when a lookup returns null, id still holds the view
            // that was missing.
            id = R.id.spay_silcw_compound_wallet_iv_more_cards;
            AppCompatImageView iv = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
            if (iv != null) {
                id = R.id.spay_silcw_tv_wallet_amount;
                SPayTextView tv = (SPayTextView) ViewBindings.findChildViewById(id, rootView);
                if (tv != null) {
                    id = R.id.spay_silcw_tv_wallet_card_info;
                    SPayTextView tv0 = (SPayTextView) ViewBindings.findChildViewById(id, rootView);
                    if (tv0 != null) {
                        id = R.id.spay_silcw_wallet_logo_cv;
                        CardLogoCompositeView cv = (CardLogoCompositeView) ViewBindings.findChildViewById(id, rootView);
                        if (cv != null) {
                            // Reached only when all four lookups find their views.
                            return new CompoundWalletBinding(iv, rootView_, cv, tv, tv0);
                        }
                    }
                }
            }
            // Any failed lookup falls through to here, with id still set to that view.
            break missingId;
        }
        // Turns the failing id into its resource name for the message; if the amount text is
        // missing, for example, the message names that view.
        String missingId0 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId0));
    }
}
