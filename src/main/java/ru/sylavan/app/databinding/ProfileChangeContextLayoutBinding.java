/*
 * Inflates the profile_change_context_layout layout, which has a ConstraintLayout root, and binds
 * two buttons, a plain View, an image view and two text views. inflate passes the root to bind.
 * bind checks the children in sequence, setting id before each search, and throws a
 * NullPointerException naming the first one missing. The root is also passed as the contextLayout
 * argument, so the constructor receives the same object twice.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class ProfileChangeContextLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * In bind the rootView and contextLayout arguments are the same ConstraintLayout; only
     * rootView is stored.
     */
    public ProfileChangeContextLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatButton noUse,
                                             @NonNull AppCompatButton useBtn,
                                             @NonNull View divider,
                                             @NonNull AppCompatImageView icClose,
                                             @NonNull androidx.constraintlayout.widget.ConstraintLayout contextLayout, @NonNull TextView hintFullName, @NonNull TextView hintPhone) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileChangeContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileChangeContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Returns the inflated root rather than the parent because attachToRoot is false;
        // attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_change_context_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileChangeContextLayoutBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup under way, so the error path can name it.
        int id;
        missingId:
        {
            // Lookups run in this order, so with several views absent the earliest in the chain is
            // the one reported.
            id = 2131362041;
            AppCompatButton noUse = (AppCompatButton)rootView.findViewById(2131362041);
            if (noUse != null) {
                id = 2131362161;
                AppCompatButton useBtn = (AppCompatButton)rootView.findViewById(2131362161);
                if (useBtn != null) {
                    // The plain View kept as divider is found under R.id.headerView, and id
                    // mirrors that constant.
                    id = R.id.headerView;
                    View divider = (View)rootView.findViewById(R.id.headerView);
                    if (divider != null) {
                        id = 2131362658;
                        AppCompatImageView icClose = (AppCompatImageView)rootView.findViewById(2131362658);
                        if (icClose != null) {
                            // This root cast runs after four lookups, so a root of another class
                            // throws ClassCastException only once those four children exist.
                            ConstraintLayout contextLayout = (ConstraintLayout) rootView;
                            id = 2131363401;
                            TextView hintFullName = (TextView)rootView.findViewById(2131363401);
                            if (hintFullName != null) {
                                // This ID comes from the androidx.legacy.v4 R class, not the
                                // app's, but it is resolved through the same view tree and
                                // Resources.
                                id = androidx.legacy.v4.R.id.title;
                                TextView hintPhone = (TextView)rootView.findViewById(androidx.legacy.v4.R.id.title);
                                if (hintPhone != null) {
                                    // contextLayout fills both the rootView and contextLayout
                                    // parameters.
                                    return new  ProfileChangeContextLayoutBinding(contextLayout, noUse, useBtn, divider, icClose, contextLayout, hintFullName, hintPhone);

                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Resolves the recorded ID, which may be the library ID above, to its resource name for
        // the message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

}
