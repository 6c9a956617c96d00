/*
 * Binds the changes_management_item layout, whose LinearLayout root holds a status icon frame, a
 * cancel icon and three text views. bind checks five children in a fixed order and exposes three
 * of them plus the root; ivCancelIcon and tvTitle must exist but are not kept. inflate builds the
 * tree from the layout and passes it to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ChangesManagementItemBinding implements ViewBinding {
    public final FrameLayout btnIconStatus;
    /**
     * The same LinearLayout as rootLayout, because bind passes the root for both parameters.
     */
    public final LinearLayout contentLayout;
    public final TextView moreDetailsText;
    public final LinearLayout rootLayout;
    public final TextView statusText;

    /**
     * The parameter names differ from the fields: tvMoreDetails fills moreDetailsText, and
     * tvStatusText fills statusText.
     */
    public ChangesManagementItemBinding(LinearLayout linearLayout,
            FrameLayout btnIconStatus, LinearLayout linearLayout2,
            TextView tvMoreDetails, TextView tvStatusText) {
        this.rootLayout = linearLayout;
        this.btnIconStatus = btnIconStatus;
        this.contentLayout = linearLayout2;
        this.moreDetailsText = tvMoreDetails;
        this.statusText = tvStatusText;
    }

    public static ChangesManagementItemBinding bind(View view) {
        // i tracks the id under test; if tvStatusText is absent, i equals R.id.tvStatusText at the
        // throw, and the message carries that resource name.
        int i = R.id.btnIconStatus;
        FrameLayout btnIconStatus = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnIconStatus);
        if (btnIconStatus != null) {
            i = R.id.ivCancelIcon;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivCancelIcon)) != null) {
                // The cast comes after ivCancelIcon is found, so a root that is not a LinearLayout
                // throws ClassCastException only once the first two lookups pass.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.tvMoreDetails;
                TextView tvMoreDetails = (TextView) ViewBindings.findChildViewById(view, R.id.tvMoreDetails);
                if (tvMoreDetails != null) {
                    i = R.id.tvStatusText;
                    TextView tvStatusText = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatusText);
                    if (tvStatusText != null) {
                        i = R.id.tvTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                            return new ChangesManagementItemBinding(linearLayout, btnIconStatus,
                                    linearLayout, tvMoreDetails, tvStatusText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChangesManagementItemBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attachment, which gives a detached row that the caller
        // places itself.
        return inflate(layoutInflater, null, false);
    }

    public static ChangesManagementItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here; with attachToParent true and a null viewGroup, addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.changes_management_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
