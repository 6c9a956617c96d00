/*
 * Binds the selected-hypermarket layout, whose FrameLayout root holds a toolbar with a title, a
 * subtitle and a divider. bind checks seven ids in a fixed order and keeps four of them plus the
 * root. It throws a NullPointerException naming the first id it cannot find. imageView9,
 * toolbarCustomRoot and toolbarIcon are checked but not stored. Both inflate overloads inflate the
 * layout and hand its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class SelectedHypermarketLayoutBinding implements ViewBinding {
    public final Toolbar toolbar;
    /**
     * This field is typed as plain View, and bind stores the lookup result without a cast, so no
     * particular widget class is required here.
     */
    public final View toolbarDivider;
    public final AppCompatTextView toolbarSubtitle;
    public final AppCompatTextView toolbarTitle;
    public final FrameLayout xmlRoot;

    public SelectedHypermarketLayoutBinding(FrameLayout rootView, Toolbar toolbar, View toolbarDivider, AppCompatTextView toolbarSubtitle, AppCompatTextView toolbarTitle) {
        this.xmlRoot = rootView;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.xmlRoot;
    }

    public static SelectedHypermarketLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectedHypermarketLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is attached on the next step when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.selected_hypermarket_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectedHypermarketLayoutBinding bind(View rootView) {
        int id;
        // imageView9 is checked first. If both it and toolbarTitle are absent, the message names
        // imageView9, for example package:id/imageView9.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView9)) == null) {
            id = R.id.imageView9;
        } else {
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
            } else if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbarCustomRoot)) == null) {
                id = R.id.toolbarCustomRoot;
            } else {
                View toolbarDivider = ViewBindings.findChildViewById(rootView, R.id.toolbarDivider);
                if (toolbarDivider == null) {
                    id = R.id.toolbarDivider;
                } else if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.toolbarIcon)) == null) {
                    id = R.id.toolbarIcon;
                } else {
                    // The title and subtitle are cast to AppCompatTextView. A view of another
                    // class under those ids fails with ClassCastException instead of the
                    // missing-view message.
                    AppCompatTextView toolbarSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.toolbarSubtitle);
                    if (toolbarSubtitle == null) {
                        id = R.id.toolbarSubtitle;
                    } else {
                        AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
                        if (toolbarTitle == null) {
                            id = R.id.toolbarTitle;
                        } else {
                            // This line is reached only when all seven lookups succeed. The root
                            // is cast to FrameLayout only here, after the children have been
                            // found.
                            return new SelectedHypermarketLayoutBinding((FrameLayout) rootView, toolbar, toolbarDivider, toolbarSubtitle, toolbarTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
