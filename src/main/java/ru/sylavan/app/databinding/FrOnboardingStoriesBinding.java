/*
 * Inflates or wraps fr_onboarding_stories. inflate hands its new tree to bind, which is also the
 * entry point for a tree built elsewhere. bind checks three child ids in order and throws on the
 * first one that is absent. It keeps two of those children together with the FrameLayout root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_onboarding_stories: the FrameLayout root, the stories' container and the close button.
 */
public final class FrOnboardingStoriesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final ImageView ivClose;

    public FrOnboardingStoriesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContainer,
            @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root already cast to FrameLayout in bind.
        return rootView;
    }

    @NonNull
    public static FrOnboardingStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrOnboardingStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens afterwards, so bind sees
        // the same root either way. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_onboarding_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrOnboardingStoriesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks from this labeled block to the throw, with id left on the failing
        // id.
        missingId: {
            id = R.id.frContainer;
            FrameLayout frContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frContainer);
            if (frContainer == null) {
                break missingId;
            }

            // fullscreenErrorView is required by the check, yet no field keeps it, so callers
            // cannot reach it through this binding.
            id = R.id.fullscreenErrorView;
            InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView,
                    R.id.fullscreenErrorView);
            if (fullscreenErrorView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            // The root must be a FrameLayout. frContainer has the same type as the root, so
            // swapping the first two arguments would still compile.
            return new FrOnboardingStoriesBinding((FrameLayout) rootView, frContainer, ivClose);
        }
        // Example: if only ivClose is missing, the two earlier checks pass, id holds R.id.ivClose
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
