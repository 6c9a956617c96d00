/*
 * Binds the communication_permission_dialog layout, whose root is a NestedScrollView. bind
 * requires twelve ids, among them an app bar with a toolbar, two ConstraintLayouts, a loading
 * view, icon and background images, three texts and a button looked up as contentFrame. It stores
 * only the toolbar divider and the root. inflate builds the tree and routes it through bind, and
 * getRoot returns the scroll view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class JalsaNexDialogBinding implements ViewBinding {
    public final NestedScrollView rootScrollView;
    /**
     * Kept as a plain View because bind assigns it without a cast.
     */
    public final View toolbarDivider;

    /**
     * The parameters come divider first and root second, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public JalsaNexDialogBinding(View toolbarDivider, NestedScrollView nestedScrollView) {
        this.rootScrollView = nestedScrollView;
        this.toolbarDivider = toolbarDivider;
    }

    public static JalsaNexDialogBinding bind(View view) {
        // i advances through twelve ids, and the first null lookup leaves i on that id; a layout
        // lacking only vBackground passes eleven checks and throws naming vBackground.
        int i = R.id.appBarLayout;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout)) != null) {
            i = R.id.clRoot;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clRoot)) != null) {
                i = R.id.contentFrame;
                // The view with id contentFrame is cast to MaterialButton for the null check only,
                // and its reference is then dropped.
                if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.contentFrame)) != null) {
                    i = R.id.fullscreenLoadingView;
                    if (((StandardLoadingView) ViewBindings.findChildViewById(view, R.id.fullscreenLoadingView)) != null) {
                        i = R.id.ivIcon;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
                            i = R.id.llContainer;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llContainer)) != null) {
                                i = R.id.toolbar;
                                if (((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                                    i = R.id.toolbarDivider;
                                    // toolbarDivider is the eighth of the twelve checks, and the
                                    // four ids after it must also exist before the binding is
                                    // built.
                                    View toolbarDivider = ViewBindings.findChildViewById(view, R.id.toolbarDivider);
                                    if (toolbarDivider != null) {
                                        i = R.id.tvAgreement;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvAgreement)) != null) {
                                            i = R.id.tvSubtitle;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle)) != null) {
                                                i = R.id.tvTitle;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                                                    i = R.id.vBackground;
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vBackground)) != null) {
                                                        // The root is cast only after all twelve lookups, so
                                                        // a root that is not a NestedScrollView throws
                                                        // ClassCastException at this point.
                                                        return new JalsaNexDialogBinding(toolbarDivider, (NestedScrollView) view);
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
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static JalsaNexDialogBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attachment, so the dialog content comes back detached for the
        // caller to place.
        return inflate(layoutInflater, null, false);
    }

    public static JalsaNexDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated with attachToRoot false; the attachToParent flag decides whether it is added to
        // viewGroup afterwards.
        View inflate = layoutInflater.inflate(R.layout.communication_permission_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind validates the tree on both the attached and the detached paths.
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView that bind received.
        return this.rootScrollView;
    }
}
