/*
 * Binds the R.layout.fr_hard_update tree, whose root must be a ConstraintLayout, and exposes the
 * root, a cached bonus card view and the update button. The inflate overloads inflate the layout
 * without attaching, optionally add it to the parent and hand it to bind; bind can also be called
 * on an already inflated view. bind requires eight descendants in a fixed order and throws on the
 * first one absent. It keeps just two of them as fields.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.CachedBonusCardView;

import androidx.viewbinding.ViewBinding;

public final class FrHardUpdateBinding implements ViewBinding {
    /**
     * All three fields are final, so they are set once here and never reassigned.
     */
    public FrHardUpdateBinding(ConstraintLayout root, CachedBonusCardView bonusCardView, AppCompatButton updateButton) {
        this.root = root;
        this.bonusCardView = bonusCardView;
        this.updateButton = updateButton;
    }

    public static FrHardUpdateBinding bind(View view) {
        // The card is looked up under R.id.iBonusCardRoot but stored as bonusCardView. id is set
        // before every lookup, so the message at the end names the first missing view.
        int id = R.id.iBonusCardRoot;
        CachedBonusCardView bonusCardView = (CachedBonusCardView) ViewBindings.findChildViewById(view, id);
        if (bonusCardView != null) {
            id = R.id.infoViewSubtitle;
            // The two info texts, the logo, progress bar, text container and downloaded hint are
            // checked only for presence and type. A view that has the right ID but a different
            // class makes its cast throw ClassCastException.
            TextView infoViewSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (infoViewSubtitle != null) {
                id = R.id.infoViewTitle;
                TextView infoViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (infoViewTitle != null) {
                    id = R.id.logo;
                    AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (logo != null) {
                        id = R.id.progress;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progress != null) {
                            id = R.id.textContainer;
                            LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (textContainer != null) {
                                id = R.id.updateButton;
                                AppCompatButton updateButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                if (updateButton != null) {
                                    id = R.id.updateDownloadedHint;
                                    AppCompatTextView updateDownloadedHint = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (updateDownloadedHint != null) {
                                        return new FrHardUpdateBinding((ConstraintLayout) view, bonusCardView, updateButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:type/entry" form. For example, when only the
        // button is missing the message ends in "id/updateButton". It throws
        // Resources.NotFoundException if the ID is unknown to the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrHardUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrHardUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent create layout parameters
        // for the root. The one-argument overload passes a null parent, which gives none.
        View root = inflater.inflate(R.layout.fr_hard_update, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so a failed bind leaves it in the parent. A
            // true flag with a null parent throws NullPointerException here.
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

    public final CachedBonusCardView bonusCardView;

    public final AppCompatButton updateButton;
}
