/*
 * Inflates or binds the search bar layout. bind checks its three required children in order before
 * building the binding. It throws a NullPointerException naming the first child it cannot find.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for search_redesign_layout: the root, the clear button, the logo and the input.
 */
public final class SearchRedesignLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageViewClearButton;
    public final ImageView imageViewLogo;
    public final EditText searchInput;

    public SearchRedesignLayoutBinding(LinearLayout rootView, ImageView imageViewClearButton,
            ImageView imageViewLogo, EditText searchInput) {
        this.rootView = rootView;
        this.imageViewClearButton = imageViewClearButton;
        this.imageViewLogo = imageViewLogo;
        this.searchInput = searchInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SearchRedesignLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchRedesignLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can derive layout params. The root is added to it
        // on the next step, and only when attachToParent is true. A null parent in that case
        // throws.
        View root = inflater.inflate(R.layout.search_redesign_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchRedesignLayoutBinding bind(View rootView) {
        int id;
        // The presence checks run clear button, then logo, then input. With the logo and input
        // both gone, the message names imageView_logo, for example package:id/imageView_logo.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_clearButton)) == null) {
            id = R.id.imageView_clearButton;
        } else if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_logo)) == null) {
            id = R.id.imageView_logo;
        } else if (((EditText) ViewBindings.findChildViewById(rootView, R.id.searchInput)) == null) {
            id = R.id.searchInput;
        } else {
            // The stored views come from a second lookup with View.findViewById. Its generic
            // return type fits each constructor parameter without a cast. The checks above serve
            // only to confirm that each id can be found.
            return new SearchRedesignLayoutBinding((LinearLayout) rootView,
                    rootView.findViewById(R.id.imageView_clearButton), rootView.findViewById(R.id.imageView_logo),
                    rootView.findViewById(R.id.searchInput));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
