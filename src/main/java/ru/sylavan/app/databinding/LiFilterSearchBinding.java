/*
 * Binds the li_filter_search layout, a FrameLayout root with an edit text for search input and two
 * icons. The inflate overloads create the tree and pass its root to bind. bind requires three
 * child IDs, stops at the first one missing, and exposes only the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiFilterSearchBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public LiFilterSearchBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView deleteImage,
            @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatImageView searchIcon) {
        // Called from bind once all three child views have been found.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiFilterSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the inflated root as the return value, while parent still supplies
        // LayoutParams for it.
        View root = inflater.inflate(R.layout.li_filter_search, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiFilterSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any lookup exit early while id still holds the ID that failed.
        missingId:
        {
            id = R.id.deleteImage;
            AppCompatImageView deleteImage = rootView.findViewById(id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            AppCompatImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FrameLayout.
            return new LiFilterSearchBinding((FrameLayout) rootView, deleteImage, etSearch, searchIcon);
        }
        // Turns the failing ID into a readable name such as package:id/etSearch for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
