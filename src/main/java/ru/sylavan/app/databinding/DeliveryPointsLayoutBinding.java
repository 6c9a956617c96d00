/*
 * Inflates or binds the delivery-points layout, whose root is a ConstraintLayout, by looking up
 * seventeen child views by id in a fixed order. Each lookup is nested inside the previous null
 * check, so the first absent view ends the chain and the shared id variable names it in the
 * exception. The inflate overloads only produce the view tree and pass it to bind, so the same
 * checks apply whether the view was inflated here or elsewhere. Callers reach the layout only
 * through getRoot, since the binding keeps no child fields.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.sylavan.app.R;

public final class DeliveryPointsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    // Only the root view is kept; the child views are checked in bind().
    public DeliveryPointsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull TextView backetSumm, @NonNull TextView basketView, @NonNull ImageView pickupView, @NonNull ConstraintLayout rootLayout, @NonNull TextView pickupTitle, @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull FrameLayout headerView, @NonNull TextView textView, @NonNull TextView address, @NonNull TextView time, @NonNull TextView cost, @NonNull ProgressBar viewPower, @NonNull ProgressBar viewPower2, @NonNull View horizontalLine, @NonNull View verticalLine1, @NonNull View verticalLine2) {
        this.rootView = rootView;
    }

    @NonNull
    public static DeliveryPointsLayoutBinding bind(@NonNull View view) {
        // id is rewritten before every lookup, so at the throw it holds the id of the first view
        // that came back null.
        int id = R.id.button;
        MaterialButton button = (MaterialButton) view.findViewById(R.id.button);
        if (button != null) {
            id = R.id.backet_summ;
            TextView backetSumm = (TextView) view.findViewById(R.id.backet_summ);
            if (backetSumm != null) {
                id = R.id.basket_view;
                TextView basketView = (TextView) view.findViewById(R.id.basket_view);
                if (basketView != null) {
                    id = R.id.pickup_view;
                    ImageView pickupView = (ImageView) view.findViewById(R.id.pickup_view);
                    if (pickupView != null) {
                        // The root cast happens after the first four lookups and before
                        // title_view. A root of another type therefore throws ClassCastException
                        // only once button, backet_summ, basket_view and pickup_view have all been
                        // found.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.title_view;
                        // Local names differ from the ids here: pickupTitle comes from
                        // R.id.title_view and subtitleView from R.id.sub_title_view. The failure
                        // message uses the id's resource name, not the variable name.
                        TextView pickupTitle = (TextView) view.findViewById(R.id.title_view);
                        if (pickupTitle != null) {
                            id = R.id.sub_title_view;
                            TextView subtitleView = (TextView) view.findViewById(R.id.sub_title_view);
                            if (subtitleView != null) {
                                id = R.id.price_view;
                                TextView priceView = (TextView) view.findViewById(R.id.price_view);
                                if (priceView != null) {
                                    id = R.id.headerView;
                                    FrameLayout headerView = (FrameLayout) view.findViewById(R.id.headerView);
                                    if (headerView != null) {
                                        id = R.id.text_view;
                                        TextView textView = (TextView) view.findViewById(R.id.text_view);
                                        if (textView != null) {
                                            id = R.id.address;
                                            TextView address = (TextView) view.findViewById(R.id.address);
                                            if (address != null) {
                                                id = R.id.time;
                                                TextView time = (TextView) view.findViewById(R.id.time);
                                                if (time != null) {
                                                    id = R.id.cost;
                                                    TextView cost = (TextView) view.findViewById(R.id.cost);
                                                    if (cost != null) {
                                                        id = R.id.view_power;
                                                        ProgressBar viewPower = (ProgressBar) view.findViewById(R.id.view_power);
                                                        if (viewPower != null) {
                                                            id = R.id.view_power2;
                                                            ProgressBar viewPower2 = (ProgressBar) view.findViewById(R.id.view_power2);
                                                            if (viewPower2 != null) {
                                                                id = R.id.horizontalLine;
                                                                // The three line views are read as plain View, so
                                                                // any view type carrying these ids passes; only a
                                                                // null result fails.
                                                                View horizontalLine = view.findViewById(R.id.horizontalLine);
                                                                if (horizontalLine != null) {
                                                                    id = R.id.verticalLine1;
                                                                    View verticalLine1 = view.findViewById(R.id.verticalLine1);
                                                                    if (verticalLine1 != null) {
                                                                        id = R.id.verticalLine2;
                                                                        View verticalLine2 = view.findViewById(R.id.verticalLine2);
                                                                        if (verticalLine2 != null) {
                                                                            // rootLayout is passed twice, as the root and as the
                                                                            // rootLayout argument, so both refer to the same
                                                                            // object.
                                                                            return new DeliveryPointsLayoutBinding(rootLayout, button, backetSumm, basketView, pickupView, rootLayout, pickupTitle, subtitleView, priceView, headerView, textView, address, time, cost, viewPower, viewPower2, horizontalLine, verticalLine1, verticalLine2);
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
        }
        // Example: if only verticalLine2 is absent, all sixteen earlier checks pass, id was last
        // set to R.id.verticalLine2, and getResourceName turns it into the full name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DeliveryPointsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // added to one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DeliveryPointsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view. Adding is left to the step below, so the view joins the
        // parent at most once and before bind runs.
        View inflate = layoutInflater.inflate(R.layout.delivery_points_layout, viewGroup, false);
        if (attachToParent) {
            // Only when attachToParent is true, and viewGroup must then be non-null since addView
            // is called on it.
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
