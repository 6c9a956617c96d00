/*
 * Binds the promocode_layout tree, whose CoordinatorLayout root holds an apply button in a
 * container, an input field inside a TextInputLayout, two loading views, an empty-state image,
 * titles, a scroll view, a used-codes section with a RecyclerView, and an included notification
 * layout. The inflate overloads build the tree and pass it to bind. Bind checks every required
 * child by id, wraps the included layout in its own NotificationLayoutBinding, and only then
 * builds the binding. getRoot returns the CoordinatorLayout passed to the constructor. Call bind
 * directly when the tree was inflated elsewhere.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class PromocodeLayoutBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * The root is passed in twice, once as rootView and once as coordinatorLayout2, because bind
     * supplies the same CoordinatorLayout for both.
     */
    public PromocodeLayoutBinding(CoordinatorLayout rootView, AppCompatButton applyButton, FrameLayout applyButtonContainer, CoordinatorLayout coordinatorLayout2, UnfocusingEditText promocodeEditText, StandardLoadingView promocodesLoadingView, ImageView promocodesNoDataImageView, StandardLoadingView promocodesNoDataLoadingView, NotificationLayoutBinding notificationLayoutBinding, TextInputLayout promocodesTil, TextView promocodesTitle, ConstraintLayout promocodesUsedLayout, NestedScrollView promocodeScroll, RecyclerView promocodesUsedListView, TextView promocodesUsedTitle) {
        this.rootView = rootView;
    }

    /**
     * Lookups run in a fixed order, and i is set to each id just before its lookup, so a failure
     * names the first missing child. For example, if applyButton and applyButtonContainer exist
     * but promocodeEditText does not, i holds R.id.promocodeEditText, and the message ends with
     * that id's resource name. None of the children after it are looked up.
     */
    public static PromocodeLayoutBinding bind(View view) {
        int i = R.id.applyButton;
        AppCompatButton applyButton = (AppCompatButton) view.findViewById(R.id.applyButton);
        if (applyButton != null) {
            i = R.id.applyButtonContainer;
            FrameLayout applyButtonContainer = (FrameLayout) view.findViewById(R.id.applyButtonContainer);
            if (applyButtonContainer != null) {
                // The root is cast here, after only the first two lookups, rather than at the end.
                // A root that is not a CoordinatorLayout therefore fails with a ClassCastException
                // before promocodeEditText is searched.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                i = R.id.promocodeEditText;
                UnfocusingEditText promocodeEditText = (UnfocusingEditText) view.findViewById(R.id.promocodeEditText);
                if (promocodeEditText != null) {
                    i = R.id.promocodesLoadingView;
                    StandardLoadingView promocodesLoadingView = (StandardLoadingView) view.findViewById(R.id.promocodesLoadingView);
                    if (promocodesLoadingView != null) {
                        i = R.id.promocodesNoDataImageView;
                        ImageView promocodesNoDataImageView = (ImageView) view.findViewById(R.id.promocodesNoDataImageView);
                        if (promocodesNoDataImageView != null) {
                            i = R.id.promocodesNoDataLoadingView;
                            StandardLoadingView promocodesNoDataLoadingView = (StandardLoadingView) view.findViewById(R.id.promocodesNoDataLoadingView);
                            if (promocodesNoDataLoadingView != null) {
                                i = R.id.promocodesNotificationLayout;
                                View promocodesNotificationLayout = view.findViewById(R.id.promocodesNotificationLayout);
                                if (promocodesNotificationLayout != null) {
                                    // The included layout is found by its own id and then handed
                                    // to NotificationLayoutBinding.bind. Anything that call throws
                                    // ends this bind before promocodesTil is looked up.
                                    NotificationLayoutBinding promocodesNotificationBinding = NotificationLayoutBinding.bind(promocodesNotificationLayout);
                                    i = R.id.promocodesTil;
                                    TextInputLayout promocodesTil = (TextInputLayout) view.findViewById(R.id.promocodesTil);
                                    if (promocodesTil != null) {
                                        i = R.id.promocodesTitle;
                                        TextView promocodesTitle = (TextView) view.findViewById(R.id.promocodesTitle);
                                        if (promocodesTitle != null) {
                                            i = R.id.promocodesUsedLayout;
                                            ConstraintLayout promocodesUsedLayout = (ConstraintLayout) view.findViewById(R.id.promocodesUsedLayout);
                                            if (promocodesUsedLayout != null) {
                                                i = R.id.promocodeScroll;
                                                NestedScrollView promocodeScroll = (NestedScrollView) view.findViewById(R.id.promocodeScroll);
                                                if (promocodeScroll != null) {
                                                    i = R.id.promocodesUsedListView;
                                                    RecyclerView promocodesUsedListView = (RecyclerView) view.findViewById(R.id.promocodesUsedListView);
                                                    if (promocodesUsedListView != null) {
                                                        i = R.id.promocodesUsedTitle;
                                                        TextView promocodesUsedTitle = (TextView) view.findViewById(R.id.promocodesUsedTitle);
                                                        if (promocodesUsedTitle != null) {
                                                            // Reached only when all twelve lookups are non-null.
                                                            // The same root is passed both as the binding root
                                                            // and as the coordinator argument.
                                                            return new PromocodeLayoutBinding(coordinatorLayout, applyButton, applyButtonContainer, coordinatorLayout, promocodeEditText, promocodesLoadingView, promocodesNoDataImageView, promocodesNoDataLoadingView, promocodesNotificationBinding, promocodesTil, promocodesTitle, promocodesUsedLayout, promocodeScroll, promocodesUsedListView, promocodesUsedTitle);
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
        // Built from i, so the message reports the resource name of the first child that was not
        // found, not a generic failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Uses no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static PromocodeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach, so a non-null parent only supplies layout params.
     * addView then attaches the tree when attachToParent is true, and that path requires viewGroup
     * to be non-null.
     */
    public static PromocodeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.promocode_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the CoordinatorLayout that bind passed in. It is the same object bind found its
     * children under.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
