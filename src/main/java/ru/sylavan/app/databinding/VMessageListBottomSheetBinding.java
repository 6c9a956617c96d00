/*
 * Binds the message-list bottom sheet layout, whose delete, mark and select-all entries are each
 * made of a frame, an icon and a label. bind checks all nine ids in a fixed order but keeps only
 * the LinearLayout root, so callers must look up the children themselves. The first missing id is
 * reported by resource name in a NullPointerException. Both inflate overloads inflate the layout
 * and pass its root to bind.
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

public final class VMessageListBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;

    public VMessageListBottomSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VMessageListBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VMessageListBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is added to it on the next step, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.v_message_list_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VMessageListBottomSheetBinding bind(View rootView) {
        int id;
        // The checks go frames first, then icons, then labels. With frMark and tvDelete both
        // missing, the message names frMark, for example package:id/frMark.
        if (((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frDelete)) == null) {
            id = R.id.frDelete;
        } else if (((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frMark)) == null) {
            id = R.id.frMark;
        } else if (((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frSelectAll)) == null) {
            id = R.id.frSelectAll;
        } else if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDelete)) == null) {
            id = R.id.ivDelete;
        } else if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMark)) == null) {
            id = R.id.ivMark;
        } else if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSelectAll)) == null) {
            id = R.id.ivSelectAll;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tvDelete)) == null) {
            id = R.id.tvDelete;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tvMark)) == null) {
            id = R.id.tvMark;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectAll)) == null) {
            id = R.id.tvSelectAll;
        } else {
            // The root is cast only after all nine checks pass, so a missing child is reported
            // before a wrong root type.
            return new VMessageListBottomSheetBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
