package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.sylavan.app.R;

/**
 * Binding for R.layout.welvanex_dialog. Fifteen child views are required by bind(),
 * yet only the root is kept.
 */
public final class UnavailableProductsDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * The parameter order must match the argument list in bind(). Only the first argument is
     * stored.
     */
    public UnavailableProductsDialogBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialButton materialButton, MaterialButton materialButton2, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, FrameLayout frameLayout3, FrameLayout frameLayout4, TextView textView, TextView textView2, ConstraintLayout constraintLayout3, TextView textView3, TextView textView4, RecyclerView recyclerView) {
        this.root = constraintLayout;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static UnavailableProductsDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand only when attachToParent is true. A null viewGroup is
     * allowed only with false.
     */
    public static UnavailableProductsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.welvanex_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each nested level checks one ID and sets id first, so a failure reports exactly the first
     * view missing in this order. The root must be a ConstraintLayout for the cast to succeed.
     */
    public static UnavailableProductsDialogBinding bind(View view) {
        int id = R.id.cartContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cartContainer);
        if (constraintLayout != null) {
            id = R.id.continueShoppingButton;
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.continueShoppingButton);
            if (materialButton != null) {
                id = R.id.leftToOrder;
                MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.leftToOrder);
                if (materialButton2 != null) {
                    id = R.id.headerView;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.headerView);
                    if (frameLayout != null) {
                        id = R.id.headerView1;
                        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.headerView1);
                        if (frameLayout2 != null) {
                            id = R.id.imageView5;
                            ImageView imageView = (ImageView) view.findViewById(R.id.imageView5);
                            if (imageView != null) {
                                id = R.id.imageViewAdult;
                                ImageView imageView2 = (ImageView) view.findViewById(R.id.imageViewAdult);
                                if (imageView2 != null) {
                                    // The two retailRocket IDs are bound as FrameLayout, whatever
                                    // their names suggest.
                                    id = R.id.retailRocketRecyclerViewWishPage;
                                    FrameLayout frameLayout3 = (FrameLayout) view.findViewById(R.id.retailRocketRecyclerViewWishPage);
                                    if (frameLayout3 != null) {
                                        id = R.id.retailRocketRecyclerViewWishPage2;
                                        FrameLayout frameLayout4 = (FrameLayout) view.findViewById(R.id.retailRocketRecyclerViewWishPage2);
                                        if (frameLayout4 != null) {
                                            id = R.id.textView16;
                                            TextView textView = (TextView) view.findViewById(R.id.textView16);
                                            if (textView != null) {
                                                id = R.id.textView18;
                                                TextView textView2 = (TextView) view.findViewById(R.id.textView18);
                                                if (textView2 != null) {
                                                    id = R.id.unavailableProductHeadContainer;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.unavailableProductHeadContainer);
                                                    if (constraintLayout2 != null) {
                                                        id = R.id.unavailableProductTextView;
                                                        TextView textView3 = (TextView) view.findViewById(R.id.unavailableProductTextView);
                                                        if (textView3 != null) {
                                                            id = R.id.unavailableProductTextView2;
                                                            TextView textView4 = (TextView) view.findViewById(R.id.unavailableProductTextView2);
                                                            if (textView4 != null) {
                                                                id = R.id.unavailableProductsRecyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.unavailableProductsRecyclerView);
                                                                if (recyclerView != null) {
                                                                    // Runs only when all fifteen lookups succeeded.
                                                                    return new UnavailableProductsDialogBinding((ConstraintLayout) view, constraintLayout, materialButton, materialButton2, frameLayout, frameLayout2, imageView, imageView2, frameLayout3, frameLayout4, textView, textView2, constraintLayout2, textView3, textView4, recyclerView);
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
            }
        }
        // Reached by falling through any failed check. The message carries the resource name of
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
