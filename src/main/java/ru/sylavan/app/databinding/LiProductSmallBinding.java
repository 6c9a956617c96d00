/*
 * Binds the li_product_small layout, a ConstraintLayout root with a badge, three price text views,
 * two images and a name text. Both inflate methods create the tree and then call bind. bind finds
 * seven children by ID in a fixed order and constructs the binding only if all are present. A
 * missing one raises a NullPointerException with its resource name. Only the root is kept, as
 * rootView.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.BadgeView;
import ru.sylavan.app.presentation.widget.PriceTextView;

public final class LiProductSmallBinding implements ViewBinding {

    /**
     * Root typed as ConstraintLayout because bind casts the inflated root to that class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Argument order matches bind's lookup order, so a new view needs a matching parameter and
     * lookup.
     */
    public LiProductSmallBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BadgeView badge,
            @NonNull PriceTextView currentPrice,
            @NonNull PriceTextView oldPrice,
            @NonNull AppCompatImageView productImage,
            @NonNull AppCompatImageView productImageJoy,
            @NonNull AppCompatTextView productName,
            @NonNull PriceTextView productPriceJoy) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiProductSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiProductSmallBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false returns the inflated root instead of the parent, while the parent still
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.li_product_small, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiProductSmallBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and leaves id on the view that was not
        // found.
        missingId:
        {
            id = R.id.badge;
            BadgeView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.currentPrice;
            PriceTextView currentPrice = rootView.findViewById(id);
            if (currentPrice == null) {
                break missingId;
            }

            // Required even when a caller has no old price to show; the view must exist in the
            // layout for bind to succeed.
            id = R.id.oldPrice;
            PriceTextView oldPrice = rootView.findViewById(id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.productImage;
            AppCompatImageView productImage = rootView.findViewById(id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productImageJoy;
            AppCompatImageView productImageJoy = rootView.findViewById(id);
            if (productImageJoy == null) {
                break missingId;
            }

            id = R.id.productName;
            AppCompatTextView productName = rootView.findViewById(id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productPriceJoy;
            PriceTextView productPriceJoy = rootView.findViewById(id);
            if (productPriceJoy == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new LiProductSmallBinding((ConstraintLayout) rootView, badge, currentPrice, oldPrice, productImage, productImageJoy, productName, productPriceJoy);
        }
        // getResourceName gives a form like package:id/productPriceJoy, so the message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
