/*
 * Binds the R.layout.fr_message_list tree, whose root must be a CoordinatorLayout, and keeps only
 * that root. bind requires nine descendants in a fixed order. Three of them, the bottom sheet, the
 * main recycler and the toolbar, are further validated by their own binding classes, whose results
 * are dropped. Both inflate overloads inflate without attaching, optionally add the view to the
 * parent and then bind, so the checks run on every creation path.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrMessageListBinding implements ViewBinding {
    public FrMessageListBinding(CoordinatorLayout root) {
        this.root = root;
    }

    public static FrMessageListBinding bind(View view) {
        // id is reassigned before each lookup, so the final exception names the first ID not
        // found. For example, with the app bar present but no bottomSheet, the message names
        // bottomSheet.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.bottomSheet;
            View bottomSheet = ViewBindings.findChildViewById(view, id);
            if (bottomSheet != null) {
                // The bottom sheet subtree is validated by its own binding and the result is
                // discarded. An exception from it propagates before bottomSheetContainer is
                // checked.
                VMessageListBottomSheetBinding.bind(bottomSheet);
                id = R.id.bottomSheetContainer;
                FrameLayout bottomSheetContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (bottomSheetContainer != null) {
                    // The root is cast here, after only three checks. A root of another type
                    // therefore throws ClassCastException before infoView and the later IDs are
                    // looked up.
                    CoordinatorLayout root = (CoordinatorLayout)view;
                    id = R.id.infoView;
                    InfoView infoView = (InfoView) ViewBindings.findChildViewById(view, id);
                    if (infoView != null) {
                        id = R.id.llContent;
                        LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llContent != null) {
                            id = R.id.loadingView;
                            StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(view, id);
                            if (loadingView != null) {
                                id = R.id.mainRecycler;
                                View mainRecycler = ViewBindings.findChildViewById(view, id);
                                if (mainRecycler != null) {
                                    // The recycler and toolbar subtrees are validated in turn by
                                    // their nested bindings. A failure in either stops bind before
                                    // the next lookup.
                                    WRecyclerBinding.bind(mainRecycler);
                                    id = R.id.messageListToolbar;
                                    View messageListToolbar = ViewBindings.findChildViewById(view, id);
                                    if (messageListToolbar != null) {
                                        WToolbarBinding.bind(messageListToolbar);
                                        id = R.id.rv_filters;
                                        RecyclerView rvFilters = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (rvFilters != null) {
                                            // Uses the root cast earlier in the chain; none of the
                                            // nine checked views are stored.
                                            return new FrMessageListBinding(root);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null. getResourceName expands it to the full
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrMessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrMessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets a non-null parent provide layout parameters
        // without adding the view.
        View root = inflater.inflate(R.layout.fr_message_list, parent, false);
        if (attachToParent) {
            // The view joins the parent before bind, so it stays there if bind throws. A true flag
            // with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Overrides the return type to describe the root view.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public final CoordinatorLayout root;
}
