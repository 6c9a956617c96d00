/*
 * Inflates or binds the cake_title_dialog layout, whose root must be a FrameLayout. bind requires
 * five child ids in a fixed order and then builds a binding that keeps only the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.sylavan.app.R;

public final class CakeTitleDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public CakeTitleDialogBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView cakeTitleRecyclerView, @NonNull MaterialButton getCake,
            @NonNull TextView getCakeNumber, @NonNull ImageView imageView16,
            @NonNull TextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CakeTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CakeTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind needs, while a
        // non-null parent still supplies layout params; when attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.cake_title_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CakeTitleDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is set ahead of each lookup, so e.g. if get_cake_number is missing, id stays at that
        // id and imageView16 and title are not searched.
        missingId:
        {
            id = R.id.cakeTitleRecyclerView;
            RecyclerView cakeTitleRecyclerView = rootView.findViewById(R.id.cakeTitleRecyclerView);
            if (cakeTitleRecyclerView == null) {
                break missingId;
            }

            // getCake is the view with id continue_button, the same id AddToOrderDialogBinding
            // reads as continueButton, and it must be a MaterialButton.
            id = R.id.continue_button;
            MaterialButton getCake = rootView.findViewById(R.id.continue_button);
            if (getCake == null) {
                break missingId;
            }

            id = R.id.get_cake_number;
            TextView getCakeNumber = rootView.findViewById(R.id.get_cake_number);
            if (getCakeNumber == null) {
                break missingId;
            }

            id = R.id.imageView16;
            ImageView imageView16 = rootView.findViewById(R.id.imageView16);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed, and it throws ClassCastException
            // if the root is not a FrameLayout.
            return new CakeTitleDialogBinding((FrameLayout) rootView, cakeTitleRecyclerView, getCake,
                    getCakeNumber, imageView16, title);
        }
        // The message carries the missing view's full package:id/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
