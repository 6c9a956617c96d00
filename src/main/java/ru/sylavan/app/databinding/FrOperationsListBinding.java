/*
 * Binds fr_operations_list. bind walks eleven ids in order, breaking to a single throw that names
 * the first one missing. It keeps the root, seven direct children and a nested WRecyclerBinding
 * built from the view with id mainRecycler. Three of the checked ids have no field. inflate only
 * creates the tree and passes it to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrOperationsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Same type as infoView, so the two could be swapped in the constructor without a compile
     * error; bind passes emptyFilteredView first.
     */
    @NonNull
    public final InfoView emptyFilteredView;

    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final ImageView filtersImageView;

    @NonNull
    public final InfoView infoView;

    /**
     * Holds the view with id iv_filterAppliedIndicator.
     */
    @NonNull
    public final ImageView filterAppliedIndicator;

    @NonNull
    public final StandardLoadingView loadingView;

    /**
     * A nested binding wrapping the view with id mainRecycler, not a RecyclerView itself;
     * filterRecyclerView is the directly held recycler.
     */
    @NonNull
    public final WRecyclerBinding mainRecyclerBinding;

    /**
     * backButton, filtersImageView and filterAppliedIndicator are all ImageView, and the two
     * InfoView arguments share a type, so the compiler cannot catch a wrong argument order among
     * them.
     */
    public FrOperationsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull InfoView emptyFilteredView,
            @NonNull RecyclerView filterRecyclerView, @NonNull ImageView filtersImageView,
            @NonNull InfoView infoView, @NonNull ImageView filterAppliedIndicator,
            @NonNull StandardLoadingView loadingView, @NonNull WRecyclerBinding mainRecyclerBinding) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyFilteredView = emptyFilteredView;
        this.filterRecyclerView = filterRecyclerView;
        this.filtersImageView = filtersImageView;
        this.infoView = infoView;
        this.filterAppliedIndicator = filterAppliedIndicator;
        this.loadingView = loadingView;
        this.mainRecyclerBinding = mainRecyclerBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root already cast to ConstraintLayout in bind.
        return rootView;
    }

    @NonNull
    public static FrOperationsListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrOperationsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment is done afterwards, so bind always
        // receives the unattached root first. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_operations_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrOperationsListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // In this layout appBarLayout is cast to ConstraintLayout. A different view class
            // under this id would throw ClassCastException rather than the missing-view error. The
            // view is checked but not kept.
            ConstraintLayout appBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.emptyFilteredView;
            InfoView emptyFilteredView = (InfoView) ViewBindings.findChildViewById(rootView,
                    R.id.emptyFilteredView);
            if (emptyFilteredView == null) {
                break missingId;
            }

            id = R.id.filterRecyclerView;
            RecyclerView filterRecyclerView = (RecyclerView) ViewBindings
                    .findChildViewById(rootView, R.id.filterRecyclerView);
            if (filterRecyclerView == null) {
                break missingId;
            }

            id = R.id.filtersImageView;
            ImageView filtersImageView = (ImageView) ViewBindings.findChildViewById(rootView,
                    R.id.filtersImageView);
            if (filtersImageView == null) {
                break missingId;
            }

            id = R.id.infoView;
            InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, R.id.infoView);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.iv_filterAppliedIndicator;
            ImageView iv_filterAppliedIndicator = (ImageView) ViewBindings
                    .findChildViewById(rootView, R.id.iv_filterAppliedIndicator);
            if (iv_filterAppliedIndicator == null) {
                break missingId;
            }

            id = R.id.loadingView;
            StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView,
                    R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mainRecycler;
            // Kept as a plain View because only WRecyclerBinding.bind needs it.
            View mainRecycler = ViewBindings.findChildViewById(rootView, R.id.mainRecycler);
            if (mainRecycler == null) {
                break missingId;
            }
            // Built before textView19 is checked, so a missing textView19 throws after this
            // binding already exists, and the binding is dropped.
            WRecyclerBinding mainRecyclerBinding = WRecyclerBinding.bind(mainRecycler);

            id = R.id.textView19;
            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView19);
            if (textView19 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws. content and textView19,
            // like appBarLayout, have no field.
            return new FrOperationsListBinding((ConstraintLayout) rootView, backButton,
                    emptyFilteredView, filterRecyclerView, filtersImageView, infoView,
                    iv_filterAppliedIndicator, loadingView, mainRecyclerBinding);
        }
        // Example: with content and textView19 both absent, the break happens at content, the
        // third check, so only content's full resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
