/*
 * Inflates or binds the basket_combination_bottom_sheet layout. bind requires nine child ids,
 * checked in a fixed order under a ConstraintLayout root, and then builds a binding that keeps
 * only the root. Several local names differ from their ids, so the ids, not the names, decide
 * which views must exist.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class BasketCombinationBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameter names need not match the ids: selectButton receives the view with id
     * showCartButton, and the text views come from the textView_* ids.
     */
    public BasketCombinationBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout buttonContainer, @NonNull AppCompatButton deselectButton,
            @NonNull RecyclerView products, @NonNull ImageView imageViewClose,
            @NonNull AppCompatButton selectButton, @NonNull TextView titleTextView,
            @NonNull TextView textViewSubTitle, @NonNull TextView textViewBody,
            @NonNull TextView textViewFooter) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketCombinationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasketCombinationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind, while a non-null
        // parent still supplies layout params; attaching is done by hand.
        View root = inflater.inflate(R.layout.basket_combination_bottom_sheet, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketCombinationBottomSheetBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is updated before every lookup, so e.g. if textView_body is missing, id holds
        // R.id.textView_body when the block is left, and textView_footer is never looked up.
        missingId:
        {
            id = R.id.buttonContainer;
            ConstraintLayout buttonContainer = rootView.findViewById(R.id.buttonContainer);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.deselect_button;
            AppCompatButton deselectButton = rootView.findViewById(R.id.deselect_button);
            if (deselectButton == null) {
                break missingId;
            }

            id = R.id.products;
            RecyclerView products = rootView.findViewById(R.id.products);
            if (products == null) {
                break missingId;
            }

            id = R.id.imageView_close;
            ImageView imageViewClose = rootView.findViewById(R.id.imageView_close);
            if (imageViewClose == null) {
                break missingId;
            }

            // selectButton is whatever view carries the showCartButton id, and the layout must
            // declare it as an AppCompatButton to satisfy this typed lookup.
            id = R.id.showCartButton;
            AppCompatButton selectButton = rootView.findViewById(R.id.showCartButton);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView titleTextView = rootView.findViewById(R.id.textView_title);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.textView_subtitle;
            TextView subTitleTextView = rootView.findViewById(R.id.textView_subtitle);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.textView_body;
            TextView bodyTextView = rootView.findViewById(R.id.textView_body);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.textView_footer;
            TextView footerTextView = rootView.findViewById(R.id.textView_footer);
            if (footerTextView == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed, and it throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new BasketCombinationBottomSheetBinding((ConstraintLayout) rootView,
                    buttonContainer, deselectButton, products, imageViewClose, selectButton,
                    titleTextView, subTitleTextView, bodyTextView, footerTextView);
        }
        // Reports the full package:id/name resource name of the id left by the failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
