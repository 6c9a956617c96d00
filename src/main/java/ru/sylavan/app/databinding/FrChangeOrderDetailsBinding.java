/*
 * Wraps the change-order-details layout with typed fields for its navigation, cart, buttons,
 * loading and info views, promo-code list and scroll content. bind looks up fourteen ids in order
 * and keeps eleven of the views. header, orderPromoTextView and scrollView are checked and then
 * dropped. The root is stored twice, as rootView and as rootContainer.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.CartBottomView;
import ru.sylavan.app.presentation.custom.view.ProductAdditionalInfoView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and non-null when built by bind.
 */
public final class FrChangeOrderDetailsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView backNavigationButton;
    public final CartBottomView cartBottom;
    public final AppCompatButton cancelButton;
    public final AppCompatButton saveButton;
    public final StandardLoadingView loadingView;
    public final ProductAdditionalInfoView choosePromoCode;
    public final View divider;
    public final InfoView orderDetailsInfoView;
    public final RecyclerView promoCodesRecyclerView;
    // The same view as rootView.
    public final FrameLayout rootContainer;
    public final ConstraintLayout scrollConstraintLayout;
    public final TextView textView2;

    /**
     * Thirteen positional arguments, several of them the same type: two AppCompatButtons, two
     * FrameLayouts and the plain View and TextView. Swapping cancelButton and saveButton, or
     * rootView and rootContainer, would compile but mismatch the widgets.
     */
    public FrChangeOrderDetailsBinding(FrameLayout rootView, ImageView backNavigationButton, CartBottomView cartBottom, AppCompatButton cancelButton, AppCompatButton saveButton, StandardLoadingView loadingView, ProductAdditionalInfoView choosePromoCode, View divider, InfoView orderDetailsInfoView, RecyclerView promoCodesRecyclerView, FrameLayout rootContainer, ConstraintLayout scrollConstraintLayout, TextView textView2) {
        this.rootView = rootView;
        this.backNavigationButton = backNavigationButton;
        this.cartBottom = cartBottom;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.loadingView = loadingView;
        this.choosePromoCode = choosePromoCode;
        this.divider = divider;
        this.orderDetailsInfoView = orderDetailsInfoView;
        this.promoCodesRecyclerView = promoCodesRecyclerView;
        this.rootContainer = rootContainer;
        this.scrollConstraintLayout = scrollConstraintLayout;
        this.textView2 = textView2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup ids do not always match field names: changeOrderDetailsCancelBtn fills cancelButton,
     * changeOrderDetailsSaveBtn fills saveButton, changeOrderLoadingView fills loadingView and
     * back_navigation_button fills backNavigationButton. A missing view stops the chain at that
     * id.
     */
    public static FrChangeOrderDetailsBinding bind(View rootView) {
        int id = R.id.back_navigation_button;
        ImageView backNavigationButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backNavigationButton != null) {
            id = R.id.cartBottom;
            CartBottomView cartBottom = (CartBottomView) ViewBindings.findChildViewById(rootView, id);
            if (cartBottom != null) {
                id = R.id.changeOrderDetailsCancelBtn;
                AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = R.id.changeOrderDetailsSaveBtn;
                    AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = R.id.changeOrderLoadingView;
                        StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            id = R.id.choosePromoCode;
                            ProductAdditionalInfoView choosePromoCode = (ProductAdditionalInfoView) ViewBindings.findChildViewById(rootView, id);
                            if (choosePromoCode != null) {
                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    id = R.id.header;
                                    FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (header != null) {
                                        id = R.id.orderDetailsInfoView;
                                        InfoView orderDetailsInfoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
                                        if (orderDetailsInfoView != null) {
                                            id = R.id.orderPromoTextView;
                                            TextView orderPromoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (orderPromoTextView != null) {
                                                id = R.id.promoCodesRecyclerView;
                                                RecyclerView promoCodesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (promoCodesRecyclerView != null) {
                                                    // The cast happens in the middle of the chain, after
                                                    // ten lookups and before scrollConstraintLayout. A
                                                    // non-FrameLayout root therefore raises
                                                    // ClassCastException only once those first ten views
                                                    // have been found.
                                                    FrameLayout rootContainer = (FrameLayout) rootView;
                                                    id = R.id.scrollConstraintLayout;
                                                    ConstraintLayout scrollConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollConstraintLayout != null) {
                                                        id = R.id.scrollView;
                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                        if (scrollView != null) {
                                                            id = R.id.textView2;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView2 != null) {
                                                                // rootContainer is passed in both the first and the
                                                                // eleventh position. That is how the two root fields
                                                                // end up referring to the same object.
                                                                return new FrChangeOrderDetailsBinding(rootContainer, backNavigationButton, cartBottom, cancelButton, saveButton, loadingView, choosePromoCode, divider, orderDetailsInfoView, promoCodesRecyclerView, rootContainer, scrollConstraintLayout, textView2);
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
        // Worked case: if scrollView is missing, the root cast and the scrollConstraintLayout
        // check have already passed, id is R.id.scrollView, and the message names it rather than
        // textView2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrChangeOrderDetailsBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach yields a root without parent layout params.
        return inflate(inflater, null, false);
    }

    public static FrChangeOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, attaches by hand when asked, and then binds. attachToParent true
        // with a null parent throws at addView before bind is reached.
        View root = inflater.inflate(R.layout.fr_change_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
