/*
 * Binds the R.layout.fr_individual_banner_detailed tree, whose root must be a ConstraintLayout,
 * and keeps the root plus the two banner divider views. bind checks thirteen required descendants
 * in a fixed order, including a toolbar subtree that it validates through WToolbarBinding. It
 * throws on the first one missing. The inflate overloads inflate without attaching, optionally add
 * the view to the parent and finish in bind, so both creation paths share the same checks.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AcrobatTextView;
import ru.sylavan.app.presentation.widget.GlobusTextView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrIndividualWelroRioBinding implements ViewBinding {
    public FrIndividualWelroRioBinding(ConstraintLayout root, View bottomBannerDivider, View topBannerDivider) {
        this.root = root;
        this.bottomBannerDivider = bottomBannerDivider;
        this.topBannerDivider = topBannerDivider;
    }

    public static FrIndividualWelroRioBinding bind(View view) {
        // id is updated before each search, so the exception at the end reports the first absent
        // view. For example, if the app bar and banner image are found but bannerSubtitle is not,
        // the message names bannerSubtitle.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.bannerImage;
            AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (bannerImage != null) {
                id = R.id.bannerSubtitle;
                // Subtitle and title must be the custom text view classes named here. A plain text
                // view with the same ID makes the cast throw ClassCastException.
                AcrobatTextView bannerSubtitle = (AcrobatTextView) ViewBindings.findChildViewById(view, id);
                if (bannerSubtitle != null) {
                    id = R.id.bannerTitle;
                    GlobusTextView bannerTitle = (GlobusTextView) ViewBindings.findChildViewById(view, id);
                    if (bannerTitle != null) {
                        id = R.id.bannerToolbar;
                        // The toolbar is found as a plain View and validated by WToolbarBinding,
                        // whose result is dropped. Any exception from it propagates before
                        // bottomBannerDivider is looked up.
                        View bannerToolbar = ViewBindings.findChildViewById(view, id);
                        if (bannerToolbar != null) {
                            WToolbarBinding.bind(bannerToolbar);
                            id = R.id.bottomBannerDivider;
                            // Both dividers are fetched as plain View, so any view class with the
                            // ID passes. They are the only children kept as fields.
                            View bottomBannerDivider = ViewBindings.findChildViewById(view, id);
                            if (bottomBannerDivider != null) {
                                id = R.id.description;
                                AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (description != null) {
                                    id = R.id.individualContent;
                                    ConstraintLayout individualContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (individualContent != null) {
                                        id = R.id.infoView;
                                        InfoView infoView = (InfoView) ViewBindings.findChildViewById(view, id);
                                        if (infoView != null) {
                                            id = R.id.loadingView;
                                            StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(view, id);
                                            if (loadingView != null) {
                                                id = R.id.placeholderImage;
                                                AppCompatImageView placeholderImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (placeholderImage != null) {
                                                    id = R.id.scrollView;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                    if (scrollView != null) {
                                                        id = R.id.topBannerDivider;
                                                        View topBannerDivider = ViewBindings.findChildViewById(view, id);
                                                        if (topBannerDivider != null) {
                                                            // The root is cast only after all thirteen lookups
                                                            // succeed, so a wrong root type surfaces as
                                                            // ClassCastException here, not as the missing-view
                                                            // message.
                                                            return new FrIndividualWelroRioBinding((ConstraintLayout) view, bottomBannerDivider, topBannerDivider);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null. getResourceName expands it to its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrIndividualWelroRioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrIndividualWelroRioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets a non-null parent supply layout parameters
        // without adding the view yet.
        View root = inflater.inflate(R.layout.fr_individual_banner_detailed, parent, false);
        if (attachToParent) {
            // The view is added before bind, so it stays in the parent if bind throws. A true flag
            // with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Overrides the return type to describe the root view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final ConstraintLayout root;

    public final View bottomBannerDivider;

    public final View topBannerDivider;
}
