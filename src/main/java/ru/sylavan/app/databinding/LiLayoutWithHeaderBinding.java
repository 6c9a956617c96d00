/*
 * Binds the li_layout_with_header layout, a ConstraintLayout root holding two text views and a
 * RecyclerView. bind finds the three children by ID and passes the root twice, once as rootView
 * and once as rootContainer, before building the binding. A missing child stops the process with a
 * NullPointerException naming the first ID not found.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiLayoutWithHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * rootContainer receives the same object as rootView when called from bind.
     */
    public LiLayoutWithHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView headerTitle,
            @NonNull AppCompatTextView tvLayoutWithHeader,
            @NonNull RecyclerView recycler,
            @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiLayoutWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, because a null parent with attach false skips addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiLayoutWithHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams from that parent
        // and returns the root itself.
        View root = inflater.inflate(R.layout.li_layout_with_header, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiLayoutWithHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching, so after a break id names the first missing
        // view.
        missingId:
        {
            id = R.id.headerTitle;
            AppCompatTextView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.tvLayoutWithHeader;
            AppCompatTextView tvLayoutWithHeader = rootView.findViewById(id);
            if (tvLayoutWithHeader == null) {
                break missingId;
            }

            id = R.id.recycler;
            // Found as a RecyclerView directly rather than as an included layout wrapped in its
            // own binding.
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // No lookup is needed, since rootContainer is the root itself; a non-ConstraintLayout
            // root throws ClassCastException here.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            return new LiLayoutWithHeaderBinding((ConstraintLayout) rootView, headerTitle, tvLayoutWithHeader, recycler, rootContainer);
        }
        // Reports the missing view by its resource name, e.g. ending in id/recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
