package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AvailabilityView;

import androidx.viewbinding.ViewBinding;

public final class LiStoreBinding implements ViewBinding {
    public final AppCompatImageView distanceIcon;
    public final AppCompatTextView distanceToStore;
    public final ConstraintLayout rootView;
    public final View separator;
    public final View separator2;
    public final AppCompatTextView storeAddress;
    public final AppCompatTextView storeName;
    public final AvailabilityView storeStatus;

    /**
     * Argument order must match the fields assigned below; the two View parameters are separator
     * then separator2.
     */
    public LiStoreBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, View view, View view2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AvailabilityView availabilityView) {
        this.rootView = constraintLayout;
        this.distanceIcon = appCompatImageView;
        this.distanceToStore = appCompatTextView;
        this.separator = view;
        this.separator2 = view2;
        this.storeAddress = appCompatTextView2;
        this.storeName = appCompatTextView3;
        this.storeStatus = availabilityView;
    }

    public static LiStoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LiStoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * All seven children are required and checked in declaration order; i is set before each
     * lookup so the error names the first one missing.
     */
    public static LiStoreBinding bind(View view) {
        int i = R.id.distanceIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.distanceIcon);
        if (appCompatImageView != null) {
            i = R.id.distanceToStore;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.distanceToStore);
            if (appCompatTextView != null) {
                i = R.id.separator;
                // The separators are looked up as plain Views, so any view type with these ids is
                // accepted.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.separator);
                if (findChildViewById != null) {
                    i = R.id.separator2;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.separator2);
                    if (findChildViewById2 != null) {
                        i = R.id.storeAddress;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.storeAddress);
                        if (appCompatTextView2 != null) {
                            i = R.id.storeName;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.storeName);
                            if (appCompatTextView3 != null) {
                                i = R.id.storeStatus;
                                AvailabilityView availabilityView = (AvailabilityView) ViewBindings.findChildViewById(view, R.id.storeStatus);
                                if (availabilityView != null) {
                                    return new LiStoreBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, findChildViewById, findChildViewById2, appCompatTextView2, appCompatTextView3, availabilityView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first missing id in the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
