/*
 * Wraps the card screen layout but keeps only its LinearLayout root. bind still requires sixteen
 * child ids to be present and throws a NullPointerException naming the first missing one. The
 * toolbar include is passed through WToolbarBinding.bind, and its result is discarded. Callers
 * must look up any inner view themselves, since none is exposed as a field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

import androidx.viewbinding.ViewBinding;

/**
 * The only state is the root, so the binding serves as a checked handle on the inflated tree
 * rather than a set of view references.
 */
public final class FrCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FrCardBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order, each nested under the previous success, and every view found
     * is discarded once checked. Worked case: if gpayText is missing, the first fourteen checks
     * pass and the fifteenth fails, so operationsItem is never looked up and the message names
     * gpayText. The cast to LinearLayout at the end throws ClassCastException for any other root
     * type.
     */
    public static FrCardBinding bind(View rootView) {
        // id is reassigned before every lookup so the closing throw can name the id that failed.
        int id = R.id.addToGpayButton;
        FrameLayout addToGpayButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (addToGpayButton != null) {
            id = R.id.barcodeImage;
            AppCompatImageView barcodeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (barcodeImage != null) {
                id = R.id.bonusInfo;
                AppCompatTextView bonusInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (bonusInfo != null) {
                    id = R.id.bonusSubtitle;
                    AppCompatTextView bonusSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (bonusSubtitle != null) {
                        id = R.id.bonusTitle;
                        AppCompatTextView bonusTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bonusTitle != null) {
                            id = R.id.brightnessSwitchBtn;
                            AppCompatImageView brightnessSwitchBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (brightnessSwitchBtn != null) {
                                id = R.id.cardContainer;
                                MaterialCardView cardContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (cardContainer != null) {
                                    id = R.id.cardTitle;
                                    TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardTitle != null) {
                                        id = R.id.cardToolbar;
                                        View cardToolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (cardToolbar != null) {
                                            // The include is bound as soon as it is found, before
                                            // cardsItem and the remaining items are checked, and
                                            // the returned binding is not stored.
                                            WToolbarBinding.bind(cardToolbar);
                                            id = R.id.cardsItem;
                                            StandardItemView cardsItem = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
                                            if (cardsItem != null) {
                                                id = R.id.charityItem;
                                                StandardItemView charityItem = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
                                                if (charityItem != null) {
                                                    id = R.id.circlesIcon;
                                                    AppCompatImageView circlesIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (circlesIcon != null) {
                                                        id = R.id.contentContainer;
                                                        NestedScrollView contentContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                        if (contentContainer != null) {
                                                            id = R.id.gpayDisclaimer;
                                                            LinearLayout gpayDisclaimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (gpayDisclaimer != null) {
                                                                id = R.id.gpayText;
                                                                AppCompatTextView gpayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (gpayText != null) {
                                                                    id = R.id.operationsItem;
                                                                    StandardItemView operationsItem = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (operationsItem != null) {
                                                                        // Reached only when all sixteen views exist; none of
                                                                        // them is handed to the constructor.
                                                                        return new FrCardBinding((LinearLayout) rootView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrCardBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is created without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FrCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent can still supply layout params, then attaches
        // by hand. A true attachToParent needs a non-null parent, or addView throws. bind runs
        // after that attach.
        View root = inflater.inflate(R.layout.fr_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
