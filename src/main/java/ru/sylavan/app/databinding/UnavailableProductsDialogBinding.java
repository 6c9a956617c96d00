/*
 * Binds the welvanex_dialog layout, which has a ConstraintLayout root, as a ViewBinding. inflate
 * builds the tree and passes it to bind. bind walks a chain of nested null checks, one per child
 * ID in a fixed order, and constructs the binding only in the innermost branch. A missing child
 * drops out of the nesting to a single throw that reports the ID stored in id at that moment. When
 * several views are absent, the order of the checks decides which one is named.
 */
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
    /**
     * The dialog's root view as handed to bind, returned unchanged by getRoot.
     */
    public final ConstraintLayout root;

    /**
     * bind calls this only after every argument has passed its null check, in the same order as
     * the lookups.
     */
    public UnavailableProductsDialogBinding(ConstraintLayout rootView, ConstraintLayout cartContainer, MaterialButton continueShoppingButton, MaterialButton leftToOrder, FrameLayout headerView, FrameLayout headerView1, ImageView imageView, ImageView imageViewAdult, FrameLayout retailRocketRecyclerViewWishPage, FrameLayout retailRocketRecyclerViewWishPage2, TextView textView, TextView textView2, ConstraintLayout unavailableProductHeadContainer, TextView unavailableProductTextView, TextView unavailableProductTextView2, RecyclerView unavailableProductsRecyclerView) {
        this.root = rootView;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static UnavailableProductsDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static UnavailableProductsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind receives the dialog root rather than the parent. A
        // supplied parent only provides layout params unless attachToParent asks for addView, and
        // that path needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.welvanex_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each level sets id, looks the view up with findViewById and nests the next check inside a
     * non-null branch. A failure at any depth skips all deeper lookups and reaches the throw at
     * the end.
     */
    public static UnavailableProductsDialogBinding bind(View view) {
        // Initialised to the first lookup so the message is correct even when the very first check
        // fails.
        int id = R.id.cartContainer;
        ConstraintLayout cartContainer = (ConstraintLayout) view.findViewById(R.id.cartContainer);
        if (cartContainer != null) {
            id = R.id.continueShoppingButton;
            MaterialButton continueShoppingButton = (MaterialButton) view.findViewById(R.id.continueShoppingButton);
            if (continueShoppingButton != null) {
                id = R.id.leftToOrder;
                MaterialButton leftToOrder = (MaterialButton) view.findViewById(R.id.leftToOrder);
                if (leftToOrder != null) {
                    id = R.id.headerView;
                    FrameLayout headerView = (FrameLayout) view.findViewById(R.id.headerView);
                    if (headerView != null) {
                        id = R.id.headerView1;
                        FrameLayout headerView1 = (FrameLayout) view.findViewById(R.id.headerView1);
                        if (headerView1 != null) {
                            // The local names do not match the resource names: imageView is read
                            // from R.id.imageView5, and below textView and textView2 come from
                            // R.id.textView16 and R.id.textView18. Error messages use the resource
                            // names.
                            id = R.id.imageView5;
                            ImageView imageView = (ImageView) view.findViewById(R.id.imageView5);
                            if (imageView != null) {
                                id = R.id.imageViewAdult;
                                ImageView imageViewAdult = (ImageView) view.findViewById(R.id.imageViewAdult);
                                if (imageViewAdult != null) {
                                    // Both of these children are cast to FrameLayout, so a view of
                                    // another class under either ID throws ClassCastException
                                    // rather than counting as missing.
                                    id = R.id.retailRocketRecyclerViewWishPage;
                                    FrameLayout retailRocketRecyclerViewWishPage = (FrameLayout) view.findViewById(R.id.retailRocketRecyclerViewWishPage);
                                    if (retailRocketRecyclerViewWishPage != null) {
                                        id = R.id.retailRocketRecyclerViewWishPage2;
                                        FrameLayout retailRocketRecyclerViewWishPage2 = (FrameLayout) view.findViewById(R.id.retailRocketRecyclerViewWishPage2);
                                        if (retailRocketRecyclerViewWishPage2 != null) {
                                            // For example, if everything up to here exists but
                                            // textView16 does not, id was just set to
                                            // R.id.textView16 and the exception names that entry.
                                            id = R.id.textView16;
                                            TextView textView = (TextView) view.findViewById(R.id.textView16);
                                            if (textView != null) {
                                                id = R.id.textView18;
                                                TextView textView2 = (TextView) view.findViewById(R.id.textView18);
                                                if (textView2 != null) {
                                                    id = R.id.unavailableProductHeadContainer;
                                                    ConstraintLayout unavailableProductHeadContainer = (ConstraintLayout) view.findViewById(R.id.unavailableProductHeadContainer);
                                                    if (unavailableProductHeadContainer != null) {
                                                        id = R.id.unavailableProductTextView;
                                                        TextView unavailableProductTextView = (TextView) view.findViewById(R.id.unavailableProductTextView);
                                                        if (unavailableProductTextView != null) {
                                                            id = R.id.unavailableProductTextView2;
                                                            TextView unavailableProductTextView2 = (TextView) view.findViewById(R.id.unavailableProductTextView2);
                                                            if (unavailableProductTextView2 != null) {
                                                                id = R.id.unavailableProductsRecyclerView;
                                                                RecyclerView unavailableProductsRecyclerView = (RecyclerView) view.findViewById(R.id.unavailableProductsRecyclerView);
                                                                if (unavailableProductsRecyclerView != null) {
                                                                    // The innermost branch, reached only when all
                                                                    // fifteen lookups returned non-null; the root cast
                                                                    // throws ClassCastException if the layout root is
                                                                    // not a ConstraintLayout.
                                                                    return new UnavailableProductsDialogBinding((ConstraintLayout) view, cartContainer, continueShoppingButton, leftToOrder, headerView, headerView1, imageView, imageViewAdult, retailRocketRecyclerViewWishPage, retailRocketRecyclerViewWishPage2, textView, textView2, unavailableProductHeadContainer, unavailableProductTextView, unavailableProductTextView2, unavailableProductsRecyclerView);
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
        // Shared exit for every failed check. getResourceName expands the last id set into its
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
