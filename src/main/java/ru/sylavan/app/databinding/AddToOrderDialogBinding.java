/*
 * Inflates or binds the add_to_order_dialog layout. Both inflate overloads end in bind, which
 * looks up seven child views by id in a fixed order and either builds the binding or throws on the
 * first one that is absent. The layout root must itself be a CoordinatorLayout, because bind casts
 * it twice. Only the root is kept as a field, so callers reach the children through getRoot().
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.sylavan.app.R;

public final class AddToOrderDialogBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    public AddToOrderDialogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView addToOrderRecyclerView,
            @NonNull MaterialButton cancelAddToOrderButton,
            @NonNull MaterialButton continueButton, @NonNull CoordinatorLayout cordi,
            @NonNull FrameLayout headerView, @NonNull ImageView imageView3,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddToOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout's own root, which bind needs,
        // while a non-null parent still supplies layout params; attaching is then done by hand.
        View root = inflater.inflate(R.layout.add_to_order_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToOrderDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup first stores its resource id in id, so breaking out of this block leaves id
        // naming the missing view; e.g. if imageView3 is absent, id stays R.id.imageView3 and
        // textView3 is never searched.
        missingId:
        {
            id = R.id.addToOrderRecyclerView;
            RecyclerView addToOrderRecyclerView = rootView.findViewById(R.id.addToOrderRecyclerView);
            if (addToOrderRecyclerView == null) {
                break missingId;
            }

            id = R.id.cancelAddToOrder_button;
            MaterialButton cancelAddToOrderButton = rootView.findViewById(R.id.cancelAddToOrder_button);
            if (cancelAddToOrderButton == null) {
                break missingId;
            }

            id = R.id.continue_button;
            MaterialButton continueButton = rootView.findViewById(R.id.continue_button);
            if (continueButton == null) {
                break missingId;
            }

            // cordi is the root itself, not a looked-up child, so this cast throws
            // ClassCastException if the layout root is of another type.
            CoordinatorLayout cordi = (CoordinatorLayout) rootView;

            id = R.id.headerView;
            FrameLayout headerView = rootView.findViewById(R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(R.id.imageView3);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(R.id.textView4);
            if (textView4 == null) {
                break missingId;
            }

            return new AddToOrderDialogBinding((CoordinatorLayout) rootView, addToOrderRecyclerView,
                    cancelAddToOrderButton, continueButton, cordi, headerView, imageView3, textView3,
                    textView4);
        }
        // getResourceName returns the full package:id/name form, so the message ends with
        // something like :id/imageView3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
