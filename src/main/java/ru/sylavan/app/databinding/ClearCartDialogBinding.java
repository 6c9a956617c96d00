/*
 * Binds the clear_cart_dialog layout. bind requires seven children in one fixed order: two
 * buttons, two text views, a frame header, an image and a separator. It keeps only the separator
 * and the ConstraintLayout root, so callers reach the buttons and texts through getRoot or their
 * own lookups. inflate builds the tree and hands it to bind.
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

public final class ClearCartDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Typed as a plain View because bind stores the lookup result without a cast.
     */
    public final View separatorView;

    public ClearCartDialogBinding(ConstraintLayout rootView, View separator) {
        this.rootLayout = rootView;
        this.separatorView = separator;
    }

    public static ClearCartDialogBinding bind(View view) {
        // Each step sets i before its lookup, and the first null leaves i on that id. A layout
        // lacking only title passes the six earlier checks and then throws with title's resource
        // name.
        int i = R.id.cancel_button;
        if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.cancel_button)) != null) {
            i = R.id.description;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.description)) != null) {
                i = R.id.headerView;
                if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.headerView)) != null) {
                    i = R.id.imageView13;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView13)) != null) {
                        i = R.id.select_button;
                        if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.select_button)) != null) {
                            i = R.id.separator;
                            View separator = ViewBindings.findChildViewById(view, R.id.separator);
                            if (separator != null) {
                                i = R.id.title;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                    // Reached only when all seven lookups succeed; the root must
                                    // be a ConstraintLayout, or the cast throws
                                    // ClassCastException.
                                    return new ClearCartDialogBinding((ConstraintLayout) view, separator);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ClearCartDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ClearCartDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflate detached, then add manually when attachToParent is true so bind always gets the inflated
        // root.
        View inflate = layoutInflater.inflate(R.layout.clear_cart_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, which is also the view that inflate adds to the parent
        // when asked.
        return this.rootLayout;
    }
}
