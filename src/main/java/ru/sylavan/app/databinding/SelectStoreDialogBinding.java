/*
 * Binds the store-selection dialog layout. bind walks six ids in a fixed order and keeps the
 * description, select button, title and work-time views along with the ConstraintLayout root. It
 * only checks that globus_icon and headerView exist, without keeping them. The first id that
 * cannot be found stops the walk and is reported by resource name in a NullPointerException. The
 * inflate overloads inflate the layout and pass its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class SelectStoreDialogBinding implements ViewBinding {
    public final TextView description;
    public final MaterialButton selectButton;
    public final TextView title;
    public final TextView workTime;
    /**
     * The root lives in xmlRoot, which the constructor fills from its rootView parameter and
     * getRoot returns.
     */
    public final ConstraintLayout xmlRoot;

    public SelectStoreDialogBinding(ConstraintLayout rootView, TextView description, MaterialButton selectButton, TextView title, TextView workTime) {
        this.xmlRoot = rootView;
        this.description = description;
        this.selectButton = selectButton;
        this.title = title;
        this.workTime = workTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.xmlRoot;
    }

    public static SelectStoreDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectStoreDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params. Attaching is a separate step, taken
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.select_store_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectStoreDialogBinding bind(View rootView) {
        int id;
        // Order decides the error. If description is present but headerView and title are missing,
        // the walk stops at headerView and the message names it, for example
        // package:id/headerView.
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            id = R.id.description;
        } else if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.globus_icon)) == null) {
            id = R.id.globus_icon;
        } else if (((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.headerView)) == null) {
            id = R.id.headerView;
        } else {
            MaterialButton selectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.select_button);
            if (selectButton == null) {
                id = R.id.select_button;
            } else {
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title == null) {
                    id = R.id.title;
                } else {
                    TextView workTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.work_time);
                    if (workTime == null) {
                        id = R.id.work_time;
                    } else {
                        // The root is cast to ConstraintLayout only after all six lookups succeed.
                        return new SelectStoreDialogBinding((ConstraintLayout) rootView, description, selectButton, title, workTime);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
