/*
 * Inflates or binds a layout built from a header, an image and three label/value text pairs, with
 * a ConstraintLayout root. bind checks eight children in order and throws at the first one
 * missing. The binding keeps only the root, so other views must be found again through getRoot.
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

import ru.sylavan.app.R;

public final class FrEridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    // Only the root view is kept; the child views are checked in bind().
    public FrEridBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerView, @NonNull ImageView imageView, @NonNull TextView aboutAdvertiser, @NonNull TextView aboutAdvertiserValue, @NonNull TextView advertisingTitle, @NonNull TextView advertisingTitleValue, @NonNull TextView eridPrefix, @NonNull TextView eridValue) {
        this.rootView = rootView;
    }

    @NonNull
    public static FrEridBinding bind(@NonNull View view) {
        int id = R.id.headerView;
        FrameLayout headerView = (FrameLayout) view.findViewById(R.id.headerView);
        if (headerView != null) {
            // The image and the three value views are looked up by numeric literals rather than
            // R.id constants. id is set to the same literal, so a missing view is still reported
            // through getResourceName.
            id = 2131362600;
            ImageView imageView = (ImageView) view.findViewById(2131362600);
            if (imageView != null) {
                // Each label view uses an R.id constant and is checked just before its value view,
                // so in a label/value pair the label's absence is reported first.
                id = R.id.tv_about_advertiser;
                TextView aboutAdvertiser = (TextView) view.findViewById(R.id.tv_about_advertiser);
                if (aboutAdvertiser != null) {
                    id = 2131363588;
                    TextView aboutAdvertiserValue = (TextView) view.findViewById(2131363588);
                    if (aboutAdvertiserValue != null) {
                        id = R.id.tv_advertising_title;
                        TextView advertisingTitle = (TextView) view.findViewById(R.id.tv_advertising_title);
                        if (advertisingTitle != null) {
                            id = 2131363602;
                            TextView advertisingTitleValue = (TextView) view.findViewById(2131363602);
                            if (advertisingTitleValue != null) {
                                id = R.id.tv_erid_prefix;
                                TextView eridPrefix = (TextView) view.findViewById(R.id.tv_erid_prefix);
                                if (eridPrefix != null) {
                                    id = 2131363622;
                                    TextView eridValue = (TextView) view.findViewById(2131363622);
                                    if (eridValue != null) {
                                        // The root is cast only after all eight lookups pass, so a
                                        // root of another type throws ClassCastException here.
                                        return new FrEridBinding((ConstraintLayout) view, headerView, imageView, aboutAdvertiser, aboutAdvertiserValue, advertisingTitle, advertisingTitleValue, eridPrefix, eridValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null. For example, if only the last value view
        // is missing, id holds that view's literal.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrEridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrEridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below when attachToParent is
        // true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fr_erid, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
