/*
 * Binds the fr_shopping_lists_main_2 layout, whose ConstraintLayout root holds two buttons, an
 * info view, a pinned-branch view, a delivery view and an included recycler layout. The inflate
 * overloads create the tree, and bind checks nine child IDs in a fixed order before constructing
 * the binding. A missing view aborts with a NullPointerException that names its resource.
 * rootContainer is not looked up: it is the root cast again, so it and rootView refer to one
 * object.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.PinedBranchView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrShoppingListsMain2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    /**
     * Found under an ID from the Material library's R class rather than the app's, so the layout
     * must give this LinearLayout that library ID.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final InfoView infoView;

    /**
     * Holds the binding built from the included recycler layout, not the included view itself.
     */
    @NonNull
    public final WRecyclerBinding mainRecycler;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final PinedBranchView pinedBranchView;

    /**
     * Same object as rootView; bind assigns it by casting the root instead of searching for a
     * child.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Typed as a plain View, so widget-specific calls need a cast by the caller.
     */
    @NonNull
    public final View deliveryInfo;

    public FrShoppingListsMain2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton firstButton,
            @NonNull LinearLayout cartBottomButtonsView,
            @NonNull LinearLayout content,
            @NonNull InfoView infoView,
            @NonNull StandardLoadingView loadingView,
            @NonNull WRecyclerBinding mainRecycler,
            @NonNull AppCompatButton secondButton,
            @NonNull PinedBranchView pinedBranchView,
            @NonNull ConstraintLayout rootContainer,
            @NonNull View deliveryInfo) {
        // Field order here follows the declaration list above, not the parameter order, so adding
        // a view means updating the parameter list, this block and bind together.
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.content = content;
        this.infoView = infoView;
        this.mainRecycler = mainRecycler;
        this.secondButton = secondButton;
        this.pinedBranchView = pinedBranchView;
        this.rootContainer = rootContainer;
        this.deliveryInfo = deliveryInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrShoppingListsMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrShoppingListsMain2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach false applies the parent's LayoutParams to the root and
        // returns the root. The explicit addView below then attaches it only on request.
        View root = inflater.inflate(R.layout.fr_shopping_lists_main_2, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrShoppingListsMain2Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being searched for, so the code after this block can
        // report exactly which lookup failed first.
        missingId:
        {
            id = R.id.firstButton;
            AppCompatButton firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.cartBottomButtonsView;
            LinearLayout cartBottomButtonsView = rootView.findViewById(id);
            if (cartBottomButtonsView == null) {
                break missingId;
            }

            // This lookup uses the Material library's ID constant; a view tagged with the app's
            // own content ID would not match.
            id = com.google.android.material.R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.infoView;
            InfoView infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            StandardLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mainRecycler;
            View mainRecycler = rootView.findViewById(id);
            if (mainRecycler == null) {
                break missingId;
            }
            // The found view becomes the root of a nested WRecyclerBinding; if that bind call
            // throws, construction of this binding stops too.
            WRecyclerBinding binding_mainRecycler = WRecyclerBinding.bind(mainRecycler);

            id = R.id.secondButton;
            AppCompatButton secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.pinedBranchView;
            PinedBranchView pinedBranchView = rootView.findViewById(id);
            if (pinedBranchView == null) {
                break missingId;
            }

            // Cast rather than found by ID, so this step cannot break out; a root that is not a
            // ConstraintLayout throws ClassCastException instead.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.deliveryInfo;
            View deliveryInfo = rootView.findViewById(id);
            if (deliveryInfo == null) {
                break missingId;
            }

            // The root is cast once more for the rootView parameter, giving the constructor the
            // same object twice.
            return new FrShoppingListsMain2Binding((ConstraintLayout) rootView, firstButton, cartBottomButtonsView, content, infoView, loadingView, binding_mainRecycler, secondButton, pinedBranchView, rootContainer, deliveryInfo);
        }
        // Produces a name such as package:id/deliveryInfo for the failing ID, so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
