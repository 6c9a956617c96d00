/*
 * Binds the view tree inflated from R.layout.fr_individual_products, whose root must be a
 * LinearLayout, and keeps only that root. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind checks six
 * required descendants in a fixed order and throws as soon as one is absent. The views it finds
 * are only verified and are not stored.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrBraveNoBinding implements ViewBinding {
    public FrBraveNoBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Each lookup reassigns id before searching, so when a check fails the exception below names
     * exactly that ID. For example, a tree that has the back button but lacks infoView leaves id
     * at R.id.infoView.
     */
    public static FrBraveNoBinding bind(View view) {
        int id = R.id.imageview_backButton;
        ImageView imageviewBackButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageviewBackButton != null) {
            id = R.id.infoView;
            InfoView infoView = (InfoView) ViewBindings.findChildViewById(view, id);
            if (infoView != null) {
                id = R.id.loadingView;
                StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(view, id);
                if (loadingView != null) {
                    id = R.id.mainRecycler;
                    View mainRecycler = ViewBindings.findChildViewById(view, id);
                    if (mainRecycler != null) {
                        // The nested binding is built only to validate the recycler subtree, and
                        // its result is discarded. Any exception it throws leaves this method
                        // directly, before toolbarTitle is checked.
                        WRecyclerBinding.bind(mainRecycler);
                        id = R.id.toolbarTitle;
                        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (toolbarTitle != null) {
                            id = R.id.toolbarView;
                            LinearLayout toolbarView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                // The root cast runs only after all six children are found, so a
                                // root of another type fails with ClassCastException rather than
                                // with the missing-view message.
                                return new FrBraveNoBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrBraveNoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrBraveNoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false still lets the parent create
        // layout parameters for the root. The one-argument overload passes a null parent, which
        // gives none.
        View root = inflater.inflate(R.layout.fr_individual_products, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the view stays in the
            // parent. A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Overrides the return type to describe the root view.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public final LinearLayout root;
}
