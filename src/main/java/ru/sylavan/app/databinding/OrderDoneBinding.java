/*
 * Inflates the order_done layout, which has a ConstraintLayout root, and binds five required
 * children: an image, an AppCompat image, a button and two text views. inflate forwards the root
 * to bind. bind searches for them in a fixed order, updates id before each search, and throws a
 * NullPointerException naming the first one it cannot find. A successful bind exposes only the
 * root through getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class OrderDoneBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * bind calls this with five non-null children; only the root is kept.
     */
    public OrderDoneBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView card,
                            @NonNull AppCompatImageView imageViewDone,
                            @NonNull AppCompatButton ok,
                            @NonNull TextView orderToCome, @NonNull TextView orderToCome2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDoneBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is this layout's root;
        // addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.order_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDoneBinding bind(@NonNull View rootView) {

        // ID of the current lookup, used only by the error message after a break.
        int id;
        missingId:
        {
            // Each explicit cast throws ClassCastException if the view found has another class,
            // before its null check.
            id = 2131362129;
            ImageView card = (ImageView)rootView.findViewById(2131362129);
            if (card != null) {

                id = 2131362529;
                AppCompatImageView imageViewDone = (AppCompatImageView)rootView.findViewById(2131362529);
                if (imageViewDone != null) {
                    id = 2131362919;
                    // The button is required like the image views; its absence stops the chain
                    // here and reports this ID.
                    AppCompatButton ok = (AppCompatButton)rootView.findViewById(2131362919);
                    if (ok != null) {
                        id = 2131362951;
                        TextView orderToCome = (TextView)rootView.findViewById(2131362951);
                        if (orderToCome != null) {
                            id = 2131362952;
                            TextView orderToCome2 = (TextView)rootView.findViewById(2131362952);
                            if (orderToCome2 != null) {
                                // The root cast runs only once all five children were found.
                                return new OrderDoneBinding((ConstraintLayout)rootView, card, imageViewDone, ok, orderToCome, orderToCome2);
                            }

                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Every inner failure ends up at this break, so control always reaches the shared
            // message with id set.
            break missingId;
        }
        // getResourceName turns the recorded ID into package:type/entry text for the exception.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
