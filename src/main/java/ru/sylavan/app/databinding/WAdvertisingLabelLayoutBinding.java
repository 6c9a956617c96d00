/*
 * Binds the advertising label layout. bind confirms that the ic_info image view and the
 * tv_erid_title text view exist, then keeps only the ConstraintLayout root. Both inflate overloads
 * end in bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WAdvertisingLabelLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public WAdvertisingLabelLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WAdvertisingLabelLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WAdvertisingLabelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attaching is a separate step, taken when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.w_advertising_label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WAdvertisingLabelLayoutBinding bind(View rootView) {
        int id;
        // ic_info is checked before tv_erid_title, so if both are absent the message names
        // ic_info. Neither view is stored in the binding.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_info)) == null) {
            id = R.id.ic_info;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_erid_title)) == null) {
            id = R.id.tv_erid_title;
        } else {
            // The root cast runs last, after both children have been found.
            return new WAdvertisingLabelLayoutBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
