/*
 * Inflates the li_subrecipe layout, whose LinearLayout root contains one required text view, and
 * binds it. inflate passes the root to bind. bind treats the root itself as one of the named
 * parts, so it is passed to the constructor twice, and throws a NullPointerException naming the
 * text view if it is absent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiSubrecipeBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * rootView and rootLayout are the same object when built by bind; only rootView is stored.
     */
    public LiSubrecipeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
                              @NonNull AppCompatTextView name) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiSubrecipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiSubrecipeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Returns the inflated LinearLayout itself because attachToRoot is false; attaching is
        // done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.li_subrecipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiSubrecipeBinding bind(@NonNull View rootView) {

            int id;
            missingId:
            {
                // The cast comes before the lookup, so a non-LinearLayout root throws
                // ClassCastException before the missing-view check can run.
                LinearLayout rootLayout = (LinearLayout) rootView;
                // id is set before the search so that the error path can name this view if it is
                // absent.
                id = 2131363398;
                AppCompatTextView name = (AppCompatTextView)rootView.findViewById(2131363398);
                if (name != null) {
                    // The same root reference fills both the rootView and rootLayout parameters.
                    return new  LiSubrecipeBinding((LinearLayout)rootView, rootLayout, name);
                }
                break missingId;
            }
            // Reached only after the break, with id holding the text view's ID.
            String missingId1 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId1));

    }
}
