/*
 * Inflates or binds the cart_products_cant_be_added_to_order layout and exposes the root plus
 * seven children as public final fields. bind looks the children up in a fixed order and aborts
 * with a NullPointerException on the first absent id. Otherwise it passes them to the constructor
 * in the same order as the constructor's parameters.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.sylavan.app.R;

/**
 * The root and the seven children checked in bind are stored by the constructor.
 */
public final class CartProductsCantBeAddedToOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final FrameLayout headerView;

    @NonNull
    public final ImageView image;

    /**
     * Despite its name, this is a FrameLayout, so the layout's view with the linearLayout23 id
     * must be one.
     */
    @NonNull
    public final FrameLayout linearLayout23;

    @NonNull
    public final MaterialButton ok;

    /**
     * Typed as a plain View, so any widget carrying the separator id satisfies the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    public CartProductsCantBeAddedToOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bodyText, @NonNull FrameLayout headerView, @NonNull ImageView image,
            @NonNull FrameLayout linearLayout23, @NonNull MaterialButton ok,
            @NonNull View separator, @NonNull TextView title) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.headerView = headerView;
        this.image = image;
        this.linearLayout23 = linearLayout23;
        this.ok = ok;
        this.separator = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartProductsCantBeAddedToOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartProductsCantBeAddedToOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind, while a non-null
        // parent still supplies layout params; attaching is done by hand.
        View root = inflater.inflate(R.layout.cart_products_cant_be_added_to_order, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartProductsCantBeAddedToOrderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is set before each lookup, so e.g. if ok is absent, bind leaves with id set to
        // R.id.ok, and separator and title are not searched.
        missingId:
        {
            // The body text is found by the get_cake_number id, the same id CakeTitleDialogBinding
            // reads as getCakeNumber.
            id = R.id.get_cake_number;
            TextView bodyText = rootView.findViewById(R.id.get_cake_number);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.headerView;
            FrameLayout headerView = rootView.findViewById(R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.linearLayout23;
            FrameLayout linearLayout23 = rootView.findViewById(R.id.linearLayout23);
            if (linearLayout23 == null) {
                break missingId;
            }

            id = R.id.ok;
            MaterialButton ok = rootView.findViewById(R.id.ok);
            if (ok == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(R.id.separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups succeed, and it throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new CartProductsCantBeAddedToOrderBinding((ConstraintLayout) rootView, bodyText,
                    headerView, image, linearLayout23, ok, separator, title);
        }
        // The message carries the full package:id/name resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
