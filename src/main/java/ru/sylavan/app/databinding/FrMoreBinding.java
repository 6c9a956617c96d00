/*
 * Turns the fr_more layout into typed references. inflate creates the view tree and passes its
 * root to bind. bind looks up fifteen child ids in a fixed order and throws a NullPointerException
 * naming the first one that is absent. When all fifteen are present, the root (cast to
 * ConstraintLayout) and twelve of those children go to the constructor, which only stores them.
 * Callers then read the fields directly; nothing here changes the state of any view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.PinedBranchView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.more.MoreAboutUsView;
import ru.sylavan.app.presentation.widget.more.MoreAgreementsView;
import ru.sylavan.app.presentation.widget.more.MoreFaqView;
import ru.sylavan.app.presentation.widget.more.MoreHelpActionView;
import ru.sylavan.app.presentation.widget.more.MoreHelpView;
import ru.sylavan.app.presentation.widget.more.MoreOrdersView;
import ru.sylavan.app.presentation.widget.more.MoreProfileView;
import ru.sylavan.app.presentation.widget.more.MoreSetting;
import ru.sylavan.app.presentation.widget.more.MoreSocialView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the views the old More screen uses; the other child views are looked up in
 * bind just to prove the layout has them all.
 */
public final class FrMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appVersion;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final MoreAboutUsView moreAboutUsCard;

    @NonNull
    public final MoreAgreementsView moreAgreementsCard;

    @NonNull
    public final MoreHelpActionView moreChats;

    @NonNull
    public final MoreFaqView moreFaqCard;

    @NonNull
    public final FrameLayout moreLoader;

    @NonNull
    public final MoreOrdersView moreOrders;

    @NonNull
    public final MoreProfileView moreProfileCard;

    @NonNull
    public final MoreSocialView moreSocialCard;

    /**
     * Holds the view with id moreStoreHeader, typed as PinedBranchView; a different class under
     * that id fails the cast in bind.
     */
    @NonNull
    public final PinedBranchView moreStoreHeader;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Stores the references as given and checks nothing; the non-null guarantee comes from bind,
     * which calls this only after every lookup has passed.
     */
    public FrMoreBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appVersion, @NonNull InfoView infoView, @NonNull MoreAboutUsView moreAboutUsCard, @NonNull MoreAgreementsView moreAgreementsCard, @NonNull MoreHelpActionView moreChats, @NonNull MoreFaqView moreFaqCard, @NonNull FrameLayout moreLoader, @NonNull MoreOrdersView moreOrders, @NonNull MoreProfileView moreProfileCard, @NonNull MoreSocialView moreSocialCard, @NonNull PinedBranchView moreStoreHeader, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.infoView = infoView;
        this.moreAboutUsCard = moreAboutUsCard;
        this.moreAgreementsCard = moreAgreementsCard;
        this.moreChats = moreChats;
        this.moreFaqCard = moreFaqCard;
        this.moreLoader = moreLoader;
        this.moreOrders = moreOrders;
        this.moreProfileCard = moreProfileCard;
        this.moreSocialCard = moreSocialCard;
        this.moreStoreHeader = moreStoreHeader;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as the ConstraintLayout that bind cast it to.
        return rootView;
    }

    @NonNull
    public static FrMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the next step, so bind
        // gets the same root whether or not attachToParent is set. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fr_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrMoreBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any break below skips the return and lands on the throw, with id still naming the lookup
        // that failed. The lookup order fixes which id is reported when several are missing.
        missingId: {
            id = R.id.appVersion;
            AppCompatTextView appVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.appVersion);
            if (appVersion == null) {
                break missingId;
            }

            // btnDS is required by this check but has no field, so a caller cannot reach it
            // through this binding.
            id = R.id.btnDS;
            Button btnDS = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDS);
            if (btnDS == null) {
                break missingId;
            }

            id = R.id.infoView;
            InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, R.id.infoView);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.moreAboutUsCard;
            MoreAboutUsView moreAboutUsCard = (MoreAboutUsView) ViewBindings.findChildViewById(rootView,
                    R.id.moreAboutUsCard);
            if (moreAboutUsCard == null) {
                break missingId;
            }

            id = R.id.moreAgreementsCard;
            MoreAgreementsView moreAgreementsCard = (MoreAgreementsView) ViewBindings
                    .findChildViewById(rootView, R.id.moreAgreementsCard);
            if (moreAgreementsCard == null) {
                break missingId;
            }

            id = R.id.moreFaqCard;
            MoreFaqView moreFaqCard = (MoreFaqView) ViewBindings.findChildViewById(rootView, R.id.moreFaqCard);
            if (moreFaqCard == null) {
                break missingId;
            }

            // moreHelpCard, like btnDS, only has to exist; it is checked and then dropped.
            id = R.id.moreHelpCard;
            MoreHelpView moreHelpCard = (MoreHelpView) ViewBindings.findChildViewById(rootView, R.id.moreHelpCard);
            if (moreHelpCard == null) {
                break missingId;
            }

            id = R.id.moreChats;
            // moreChats is checked after moreHelpCard but comes earlier in the constructor's
            // argument order, so the lookup order and the field order differ.
            MoreHelpActionView moreChats = (MoreHelpActionView) ViewBindings.findChildViewById(rootView, R.id.moreChats);
            if (moreChats == null) {
                break missingId;
            }

            id = R.id.moreLoader;
            FrameLayout moreLoader = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.moreLoader);
            if (moreLoader == null) {
                break missingId;
            }

            id = R.id.moreOrders;
            MoreOrdersView moreOrders = (MoreOrdersView) ViewBindings.findChildViewById(rootView, R.id.moreOrders);
            if (moreOrders == null) {
                break missingId;
            }

            id = R.id.moreProfileCard;
            MoreProfileView moreProfileCard = (MoreProfileView) ViewBindings.findChildViewById(rootView,
                    R.id.moreProfileCard);
            if (moreProfileCard == null) {
                break missingId;
            }

            // A layout without moreSettingsCard fails here even though no field refers to it.
            id = R.id.moreSettingsCard;
            MoreSetting moreSettingsCard = (MoreSetting) ViewBindings.findChildViewById(rootView,
                    R.id.moreSettingsCard);
            if (moreSettingsCard == null) {
                break missingId;
            }

            id = R.id.moreSocialCard;
            MoreSocialView moreSocialCard = (MoreSocialView) ViewBindings.findChildViewById(rootView,
                    R.id.moreSocialCard);
            if (moreSocialCard == null) {
                break missingId;
            }

            id = R.id.moreStoreHeader;
            PinedBranchView moreStoreHeader = (PinedBranchView) ViewBindings.findChildViewById(rootView,
                    R.id.moreStoreHeader);
            if (moreStoreHeader == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView,
                    R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; a different root type throws
            // ClassCastException, not the missing-view error. The arguments follow the
            // constructor's field order, not the lookup order.
            return new FrMoreBinding((ConstraintLayout) rootView, appVersion, infoView, moreAboutUsCard, moreAgreementsCard, moreChats, moreFaqCard, moreLoader, moreOrders, moreProfileCard, moreSocialCard, moreStoreHeader, scrollView);
        }
        // Example: if moreLoader and moreOrders are both missing, the block breaks at moreLoader,
        // which is checked first, so only moreLoader's full resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
