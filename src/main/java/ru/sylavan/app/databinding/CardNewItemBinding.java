/*
 * Inflates or binds the card_new_item layout under a ConstraintLayout root. bind requires four
 * child ids, treats the root itself as linearLayoutSubscription, and then returns a binding that
 * keeps only the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

public final class CardNewItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CardNewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull StandardItemView actionBarView, @NonNull View divider60,
            @NonNull ConstraintLayout linearLayoutSubscription,
            @NonNull TextView tvInfoSubscription, @NonNull SwitchCompat volumeSwitch) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardNewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardNewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind, while a non-null
        // parent still supplies layout params; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.card_new_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardNewItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id tracks the current lookup, so e.g. a missing tvInfoSubscription leaves id at that id
        // and volumeSwitch is never checked.
        missingId:
        {
            id = R.id.actionBarView;
            StandardItemView actionBarView = rootView.findViewById(R.id.actionBarView);
            if (actionBarView == null) {
                break missingId;
            }

            // divider60 is fetched as a plain View, so a view of any type with that id satisfies
            // the check.
            id = R.id.divider60;
            View divider60 = rootView.findViewById(R.id.divider60);
            if (divider60 == null) {
                break missingId;
            }

            // linearLayoutSubscription is the root cast, not a lookup, so it has no id step and
            // cannot raise the missing-view error; a root of another type throws
            // ClassCastException here.
            ConstraintLayout linearLayoutSubscription = (ConstraintLayout) rootView;

            id = R.id.tvInfoSubscription;
            TextView tvInfoSubscription = rootView.findViewById(R.id.tvInfoSubscription);
            if (tvInfoSubscription == null) {
                break missingId;
            }

            id = R.id.volumeSwitch;
            SwitchCompat volumeSwitch = rootView.findViewById(R.id.volumeSwitch);
            if (volumeSwitch == null) {
                break missingId;
            }

            return new CardNewItemBinding((ConstraintLayout) rootView, actionBarView, divider60,
                    linearLayoutSubscription, tvInfoSubscription, volumeSwitch);
        }
        // Reports the full package:id/name resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
