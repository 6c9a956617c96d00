/*
 * Binds the store schedule item: a ConstraintLayout root with a top divider kept as a field. bind
 * first finds the included liActionWithTitle view and runs LiActionWithTitleBinding.bind on it. It
 * then checks storeStatus, titleWithActionContainer and topDivider, in that order. Only the root
 * and topDivider are kept in the binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AvailabilityView;

import androidx.viewbinding.ViewBinding;

public final class LiStoreScheduleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View topDivider;

    public LiStoreScheduleBinding(ConstraintLayout rootView, View topDivider) {
        this.rootView = rootView;
        this.topDivider = topDivider;
    }

    public static LiStoreScheduleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LiStoreScheduleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_store_schedule, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiStoreScheduleBinding bind(View view) {
        // i starts at liActionWithTitle and advances with each lookup, so the final throw names
        // the first missing child. For example, a missing topDivider is reported only after the
        // other three checks pass.
        int i = R.id.liActionWithTitle;
        View liActionWithTitle = ViewBindings.findChildViewById(view, R.id.liActionWithTitle);
        if (liActionWithTitle != null) {
            // The return value is discarded. Any exception thrown here leaves this method before
            // storeStatus is examined.
            LiActionWithTitleBinding.bind(liActionWithTitle);
            i = R.id.storeStatus;
            if (((AvailabilityView) ViewBindings.findChildViewById(view, R.id.storeStatus)) != null) {
                i = R.id.titleWithActionContainer;
                if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.titleWithActionContainer)) != null) {
                    i = R.id.topDivider;
                    View topDivider = ViewBindings.findChildViewById(view, R.id.topDivider);
                    if (topDivider != null) {
                        return new LiStoreScheduleBinding((ConstraintLayout) view, topDivider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
