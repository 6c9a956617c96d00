/*
 * Wraps the fr_modal_alert layout. inflate builds the view tree and hands its root to bind. bind
 * looks up seven child ids in a fixed order and throws on the first one that is absent. When all
 * seven are present, it returns an instance holding the CoordinatorLayout root and five of those
 * children. The instance only stores references; callers reach the views through the public fields
 * or getRoot, and bind can also be called on a tree inflated elsewhere.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FrModalAlertBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Holds the view with id infoViewSubtitle; titleView holds infoViewTitle and logoView holds
     * logo, so the field names do not match the ids.
     */
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatImageView logoView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatButton updateButton;

    public FrModalAlertBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView subtitleView, @NonNull TextView titleView,
            @NonNull AppCompatImageView logoView, @NonNull Toolbar toolbar,
            @NonNull AppCompatButton updateButton) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.logoView = logoView;
        this.toolbar = toolbar;
        this.updateButton = updateButton;
    }

    /**
     * Returns the root already cast to CoordinatorLayout in bind, so callers get the concrete type
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrModalAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated for any container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrModalAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it; attaching is
        // always false here and left to the next step, so bind receives the same root either way.
        // A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_modal_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrModalAlertBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block straight to the throw below, with
        // id still holding the id that failed. Reaching the return means all seven ids were found.
        missingId: {
            // appBarLayout and textContainer are looked up only so that a layout lacking them
            // fails here; neither is kept in a field.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.infoViewSubtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewSubtitle);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.infoViewTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewTitle);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.textContainer;
            ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    R.id.textContainer);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.updateButton;
            AppCompatButton updateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView,
                    R.id.updateButton);
            if (updateButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException rather than the missing-view error.
            return new FrModalAlertBinding((CoordinatorLayout) rootView, subtitleView, titleView,
                    logoView, toolbar, updateButton);
        }
        // Example: if logo is the first id that is absent, id holds R.id.logo and the message is
        // "Missing required view with ID: " followed by its full resource name in package:id/logo
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
