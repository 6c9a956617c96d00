/*
 * Wraps a layout inflated from R.layout.fr_change_method_warning and keeps only its LinearLayout
 * root. bind checks seven child ids in order and throws a NullPointerException naming the first
 * missing one.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * None of the checked children is stored, so callers must find any inner view through the root
 * themselves.
 */
public final class FrJallaRenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FrJallaRenBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookup order is buttonBottomView, cancel_button, continue_button, headerView,
     * location_item, subtitle, title. Each view is discarded after its null check, and id always
     * holds the last id tried.
     */
    public static FrJallaRenBinding bind(View rootView) {
        int id = R.id.buttonBottomView;
        LinearLayout buttonBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonBottomView != null) {
            id = R.id.cancel_button;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.continue_button;
                MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    id = R.id.headerView;
                    FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerView != null) {
                        id = R.id.location_item;
                        AppCompatImageView locationItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (locationItem != null) {
                            // The root is cast after location_item is found and before subtitle is
                            // looked up. A non-LinearLayout root fails here with
                            // ClassCastException even if subtitle or title is also missing.
                            LinearLayout root = (LinearLayout) rootView;
                            id = R.id.subtitle;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // Reached only when all seven lookups succeeded and the root
                                    // cast passed.
                                    return new FrJallaRenBinding(root);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrJallaRenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrJallaRenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout resource inflated here is fr_change_method_warning. Attaching is manual, so
        // parent must be non-null when attachToParent is true, and bind runs after the view is
        // added.
        View root = inflater.inflate(R.layout.fr_change_method_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
