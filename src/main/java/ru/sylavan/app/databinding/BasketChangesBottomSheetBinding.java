/*
 * Inflates or binds the basket_changes_bottom_sheet layout, whose root must be a ConstraintLayout.
 * bind checks that buttonContainer, products and showCartButton all exist, in that order, and then
 * keeps only the root, so the children are reached through getRoot().
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class BasketChangesBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public BasketChangesBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout buttonContainer, @NonNull RecyclerView products,
            @NonNull AppCompatButton showCartButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketChangesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasketChangesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind needs, while a
        // non-null parent still supplies layout params; when attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.basket_changes_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketChangesBottomSheetBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id follows the lookups, so a missing products view leaves id at R.id.products, and
        // showCartButton is not checked.
        missingId:
        {
            id = R.id.buttonContainer;
            FrameLayout buttonContainer = rootView.findViewById(R.id.buttonContainer);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.products;
            RecyclerView products = rootView.findViewById(R.id.products);
            if (products == null) {
                break missingId;
            }

            id = R.id.showCartButton;
            AppCompatButton showCartButton = rootView.findViewById(R.id.showCartButton);
            if (showCartButton == null) {
                break missingId;
            }

            // This cast runs only after all three lookups succeed, and it throws
            // ClassCastException for a non-ConstraintLayout root.
            return new BasketChangesBottomSheetBinding((ConstraintLayout) rootView, buttonContainer,
                    products, showCartButton);
        }
        // The message carries the full package:id/name resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
