/*
 * Inflates or binds the adding_to_cart_small layout and exposes its root ConstraintLayout plus ten
 * named children as final fields. Both inflate overloads go through bind, which checks eleven ids
 * in a fixed order and passes the views it finds to the constructor. The first absent id aborts
 * binding with a NullPointerException that names it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;

public final class AddingToCartSmallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The view with id count must be declared in the layout as an UnfocusingEditText, or the typed
     * lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final UnfocusingEditText count;

    @NonNull
    public final ImageView down;

    /**
     * Bound from the down_small id; the field names are camelCase forms of the snake_case ids, as
     * with inactive_count and inactive_uom.
     */
    @NonNull
    public final ImageView downSmall;

    @NonNull
    public final TextView inactiveCount;

    @NonNull
    public final TextView inactiveUom;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * A child found by its own rootLayout id, separate from rootView, which is the inflated root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView title;

    public AddingToCartSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
            @NonNull ConstraintLayout contentLayout, @NonNull UnfocusingEditText count,
            @NonNull ConstraintLayout countLayout, @NonNull ImageView down,
            @NonNull ImageView downSmall, @NonNull TextView inactiveCount,
            @NonNull TextView inactiveUom, @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.contentLayout = contentLayout;
        this.count = count;
        this.down = down;
        this.downSmall = downSmall;
        this.inactiveCount = inactiveCount;
        this.inactiveUom = inactiveUom;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddingToCartSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddingToCartSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind, while a non-null
        // parent still supplies layout params; attaching is done below.
        View root = inflater.inflate(R.layout.adding_to_cart_small, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddingToCartSmallBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is set before each lookup, so a break leaves it on the missing view; e.g. if cancel
        // and contentLayout exist but count does not, id stays R.id.count and the eight later ids
        // are never looked up.
        missingId:
        {
            id = R.id.cancel;
            ImageView cancel = rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(R.id.contentLayout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.count;
            UnfocusingEditText count = rootView.findViewById(R.id.count);
            if (count == null) {
                break missingId;
            }

            // countLayout must exist for binding to succeed, yet the constructor keeps no field
            // for it.
            id = R.id.countLayout;
            ConstraintLayout countLayout = rootView.findViewById(R.id.countLayout);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.down;
            ImageView down = rootView.findViewById(R.id.down);
            if (down == null) {
                break missingId;
            }

            id = R.id.down_small;
            ImageView downSmall = rootView.findViewById(R.id.down_small);
            if (downSmall == null) {
                break missingId;
            }

            id = R.id.inactive_count;
            TextView inactiveCount = rootView.findViewById(R.id.inactive_count);
            if (inactiveCount == null) {
                break missingId;
            }

            id = R.id.inactive_uom;
            TextView inactiveUom = rootView.findViewById(R.id.inactive_uom);
            if (inactiveUom == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            ConstraintLayout rootLayout = rootView.findViewById(R.id.rootLayout);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only after all eleven lookups succeed, and it throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new AddingToCartSmallBinding((ConstraintLayout) rootView, cancel, contentLayout,
                    count, countLayout, down, downSmall, inactiveCount, inactiveUom, linearLayout,
                    rootLayout, title);
        }
        // Builds the message from the full package:id/name resource name of the id left by the
        // failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
