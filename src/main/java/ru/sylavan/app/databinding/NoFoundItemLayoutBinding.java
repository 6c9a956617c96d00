/*
 * Inflates the no_found_item_layout layout, a FrameLayout root with one image view and two text
 * views, and binds it. Both inflate overloads go through bind. bind checks the three children in
 * order, recording each ID before its search, and throws a NullPointerException naming the first
 * one missing. getRoot returns the inflated FrameLayout.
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
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class NoFoundItemLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * bind passes all three children only after confirming each is non-null; the root is the
     * single value stored.
     */
    public NoFoundItemLayoutBinding(@NonNull FrameLayout rootView,
                                    @NonNull ImageView imageViewMess,
                                    @NonNull TextView textViewMess,
                                    @NonNull TextView textViewName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoFoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoFoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root for bind; a non-null parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.no_found_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoFoundItemLayoutBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // First of three lookups; a missing view here is reported even if the later ones are
            // also absent.
            id = 2131362496;
            ImageView imageViewMess = (ImageView)rootView.findViewById(2131362496);
            if (imageViewMess != null) {
                // id takes the R.id.textView_message constant, so a failure reports that resource
                // name.
                id = R.id.textView_message;
                TextView textViewMess = (TextView)rootView.findViewById(R.id.textView_message);
                if (textViewMess != null) {
                    id = 2131363508;
                    TextView textViewName = (TextView)rootView.findViewById(2131363508);
                    if (textViewName != null) {
                        // The root is cast to FrameLayout only after every child is found, so a
                        // wrong root class surfaces as ClassCastException on the success path.
                        return new NoFoundItemLayoutBinding((FrameLayout)rootView, imageViewMess, textViewMess, textViewName);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The message uses the resource name of the last ID set before the break.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
