/*
 * Wraps fr_operations_filter. bind looks up seven ids in order and throws on the first one that is
 * absent. It keeps the root with four children under field names shorter than their ids. inflate
 * creates the tree and relies on bind for every check. The returned instance only holds references
 * for the caller to use.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FrOperationsFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view with id filterApplyButton, the one field whose name matches its id.
     */
    @NonNull
    public final MaterialButton filterApplyButton;

    /**
     * Holds the view with id operationsFilterBackButton.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Holds the view with id operationsFilterClearBtn, typed as a TextView rather than a Button.
     */
    @NonNull
    public final TextView clearButton;

    /**
     * Holds the view with id operationsFilterRecycler.
     */
    @NonNull
    public final RecyclerView recycler;

    public FrOperationsFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton filterApplyButton, @NonNull ImageView backButton,
            @NonNull TextView clearButton, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.filterApplyButton = filterApplyButton;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root already cast to ConstraintLayout in bind.
        return rootView;
    }

    @NonNull
    public static FrOperationsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrOperationsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment follows separately, so bind
        // receives the same root either way. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_operations_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrOperationsFilterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each break jumps past the return to the throw, with id still set to the lookup that
        // failed.
        missingId: {
            // filterApplyBtnContainer, operationsFilterTitleTextView and
            // operationsFilterTopToolbar are only checked for presence and are not stored.
            id = R.id.filterApplyBtnContainer;
            FrameLayout filterApplyBtnContainer = (FrameLayout) ViewBindings
                    .findChildViewById(rootView, R.id.filterApplyBtnContainer);
            if (filterApplyBtnContainer == null) {
                break missingId;
            }

            id = R.id.filterApplyButton;
            MaterialButton filterApplyButton = (MaterialButton) ViewBindings
                    .findChildViewById(rootView, R.id.filterApplyButton);
            if (filterApplyButton == null) {
                break missingId;
            }

            id = R.id.operationsFilterBackButton;
            ImageView operationsFilterBackButton = (ImageView) ViewBindings
                    .findChildViewById(rootView, R.id.operationsFilterBackButton);
            if (operationsFilterBackButton == null) {
                break missingId;
            }

            id = R.id.operationsFilterClearBtn;
            TextView operationsFilterClearBtn = (TextView) ViewBindings
                    .findChildViewById(rootView, R.id.operationsFilterClearBtn);
            if (operationsFilterClearBtn == null) {
                break missingId;
            }

            id = R.id.operationsFilterRecycler;
            RecyclerView operationsFilterRecycler = (RecyclerView) ViewBindings
                    .findChildViewById(rootView, R.id.operationsFilterRecycler);
            if (operationsFilterRecycler == null) {
                break missingId;
            }

            id = R.id.operationsFilterTitleTextView;
            TextView operationsFilterTitleTextView = (TextView) ViewBindings
                    .findChildViewById(rootView, R.id.operationsFilterTitleTextView);
            if (operationsFilterTitleTextView == null) {
                break missingId;
            }

            id = R.id.operationsFilterTopToolbar;
            LinearLayout operationsFilterTopToolbar = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, R.id.operationsFilterTopToolbar);
            if (operationsFilterTopToolbar == null) {
                break missingId;
            }

            // Passes the local variables, which are named after the ids, to the shorter field
            // names. The root must be a ConstraintLayout, or the cast throws.
            return new FrOperationsFilterBinding((ConstraintLayout) rootView, filterApplyButton,
                    operationsFilterBackButton, operationsFilterClearBtn, operationsFilterRecycler);
        }
        // Example: if the layout lacks operationsFilterTitleTextView, the five earlier lookups
        // succeed, the sixth breaks out, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
