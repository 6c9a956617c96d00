/*
 * Inflates or binds the order date-and-time picker layout, whose root is a CoordinatorLayout. bind
 * walks thirteen child lookups in order, and only a full set of matches produces a binding. The
 * date and time lists, the select button, the info and loading views, and the header are all
 * required, yet only the root is kept. Callers must reach them again through getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrOrderDateTimeBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    // Only the root view is kept; the child views are checked in bind().
    public FrOrderDateTimeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView iv, @NonNull FrameLayout layoutContent, @NonNull AppCompatButton selectButton, @NonNull ConstraintLayout layoutFilter, @NonNull FrameLayout localHeaderView, @NonNull RecyclerView dateRecyclerView, @NonNull InfoView infoView, @NonNull StandardLoadingView loadingView, @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView timeRecyclerView, @NonNull TextView toolbar, @NonNull TextView tvDate, @NonNull TextView tvTime) {
        this.rootView = rootView;
    }

    @NonNull
    public static FrOrderDateTimeBinding bind(@NonNull View view) {
        // id always holds the id of the lookup underway, so the throw names the first view that
        // came back null.
        int id = R.id.iv;
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        if (iv != null) {
            // The view with id R.id.constraintLayout6 is read as a FrameLayout and passed as
            // layoutContent. The cast follows the declared type, not the id's name.
            id = R.id.constraintLayout6;
            FrameLayout layoutContent = (FrameLayout) view.findViewById(R.id.constraintLayout6);
            if (layoutContent != null) {
                id = R.id.selectButton;
                AppCompatButton selectButton = (AppCompatButton) view.findViewById(R.id.selectButton);
                if (selectButton != null) {
                    id = R.id.layoutFilter;
                    ConstraintLayout layoutFilter = (ConstraintLayout) view.findViewById(R.id.layoutFilter);
                    if (layoutFilter != null) {
                        id = R.id.localHeaderView;
                        FrameLayout localHeaderView = (FrameLayout) view.findViewById(R.id.localHeaderView);
                        if (localHeaderView != null) {
                            id = R.id.dateRecyclerView;
                            RecyclerView dateRecyclerView = (RecyclerView) view.findViewById(R.id.dateRecyclerView);
                            if (dateRecyclerView != null) {
                                // infoView and loadingView are looked up by numeric literals
                                // instead of R.id constants. id takes the same literal, so a
                                // missing one is still reported through getResourceName.
                                id = 2131362930;
                                InfoView infoView = (InfoView) view.findViewById(2131362930);
                                if (infoView != null) {
                                    id = 2131362931;
                                    StandardLoadingView loadingView = (StandardLoadingView) view.findViewById(2131362931);
                                    if (loadingView != null) {
                                        // The root cast comes after the first eight lookups. A
                                        // root that is not a CoordinatorLayout throws
                                        // ClassCastException only once iv through loadingView have
                                        // been found, and before timeRecyclerView is checked.
                                        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                        id = R.id.timeRecyclerView;
                                        RecyclerView timeRecyclerView = (RecyclerView) view.findViewById(R.id.timeRecyclerView);
                                        if (timeRecyclerView != null) {
                                            id = R.id.toolbar;
                                            // The view with id R.id.toolbar is required to be a
                                            // TextView here.
                                            TextView toolbar = (TextView) view.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                // tvDate comes from R.id.textView5 and tvTime from
                                                // R.id.textView6. An error message shows these id
                                                // names, not the variable names.
                                                id = R.id.textView5;
                                                TextView tvDate = (TextView) view.findViewById(R.id.textView5);
                                                if (tvDate != null) {
                                                    id = R.id.textView6;
                                                    TextView tvTime = (TextView) view.findViewById(R.id.textView6);
                                                    if (tvTime != null) {
                                                        // rootLayout fills both the root and the rootLayout
                                                        // argument, so they are one object.
                                                        return new FrOrderDateTimeBinding(rootLayout, iv, layoutContent, selectButton, layoutFilter, localHeaderView, dateRecyclerView, infoView, loadingView, rootLayout, timeRecyclerView, toolbar, tvDate, tvTime);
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
        // Example: if timeRecyclerView is missing, the root cast has already succeeded, id is
        // R.id.timeRecyclerView, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrOrderDateTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrOrderDateTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes layout params. The view is added below when attachToParent is
        // true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fr_order_date_time, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
