package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

/**
 * Binding for promocode_layout, whose root is a CoordinatorLayout; only the root is stored, and
 * each child lookup only checks that the view exists.
 */
public final class PromocodeLayoutBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public PromocodeLayoutBinding(CoordinatorLayout coordinatorLayout, AppCompatButton appCompatButton, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout2, UnfocusingEditText unfocusingEditText, StandardLoadingView standardLoadingView, ImageView imageView, StandardLoadingView standardLoadingView2, NotificationLayoutBinding notificationLayoutBinding, TextInputLayout textInputLayout, TextView textView, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView textView2) {
        this.rootView = coordinatorLayout;
    }

    /**
     * Views are checked in this exact order, and i is reassigned before each lookup so the
     * exception names the first missing ID. The root itself needs no lookup.
     */
    public static PromocodeLayoutBinding bind(View view) {
        int i = R.id.applyButton;
        AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(R.id.applyButton);
        if (appCompatButton != null) {
            i = R.id.applyButtonContainer;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.applyButtonContainer);
            if (frameLayout != null) {
                // The root is cast, not looked up; a root that is not a CoordinatorLayout throws
                // ClassCastException here, after the first two checks passed.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                i = R.id.promocodeEditText;
                UnfocusingEditText unfocusingEditText = (UnfocusingEditText) view.findViewById(R.id.promocodeEditText);
                if (unfocusingEditText != null) {
                    i = R.id.promocodesLoadingView;
                    StandardLoadingView standardLoadingView = (StandardLoadingView) view.findViewById(R.id.promocodesLoadingView);
                    if (standardLoadingView != null) {
                        i = R.id.promocodesNoDataImageView;
                        ImageView imageView = (ImageView) view.findViewById(R.id.promocodesNoDataImageView);
                        if (imageView != null) {
                            i = R.id.promocodesNoDataLoadingView;
                            StandardLoadingView standardLoadingView2 = (StandardLoadingView) view.findViewById(R.id.promocodesNoDataLoadingView);
                            if (standardLoadingView2 != null) {
                                i = R.id.promocodesNotificationLayout;
                                // The notification layout is an included layout, fetched as a
                                // plain View and then bound with its own binding.
                                View findViewById = view.findViewById(R.id.promocodesNotificationLayout);
                                if (findViewById != null) {
                                    // A nested bind failure throws from NotificationLayoutBinding
                                    // with its own missing ID, since i is not used by that call.
                                    NotificationLayoutBinding bind = NotificationLayoutBinding.bind(findViewById);
                                    i = R.id.promocodesTil;
                                    TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.promocodesTil);
                                    if (textInputLayout != null) {
                                        i = R.id.promocodesTitle;
                                        TextView textView = (TextView) view.findViewById(R.id.promocodesTitle);
                                        if (textView != null) {
                                            i = R.id.promocodesUsedLayout;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.promocodesUsedLayout);
                                            if (constraintLayout != null) {
                                                i = R.id.promocodeScroll;
                                                NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.promocodeScroll);
                                                if (nestedScrollView != null) {
                                                    i = R.id.promocodesUsedListView;
                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.promocodesUsedListView);
                                                    if (recyclerView != null) {
                                                        i = R.id.promocodesUsedTitle;
                                                        TextView textView2 = (TextView) view.findViewById(R.id.promocodesUsedTitle);
                                                        if (textView2 != null) {
                                                            // The root appears twice in the arguments: once as
                                                            // the binding's root and once as the coordinator
                                                            // child view.
                                                            return new PromocodeLayoutBinding(coordinatorLayout, appCompatButton, frameLayout, coordinatorLayout, unfocusingEditText, standardLoadingView, imageView, standardLoadingView2, bind, textInputLayout, textView, constraintLayout, nestedScrollView, recyclerView, textView2);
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
        }
        // Reached only after a null lookup in this method; i holds the ID of the missing view,
        // whose resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PromocodeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated with attach false so viewGroup's layout params still apply; the view is added
     * manually only when attachToParent is true, which needs a non-null viewGroup.
     */
    public static PromocodeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.promocode_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
