/*
 * Binds li_card_small, a ConstraintLayout row that keeps only its cardDivider view. bind also
 * requires cardIcon, cardNumber and cardType to be present before it returns a binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiCardSmallBinding implements ViewBinding {
    /**
     * Typed as a plain View, so any view type with ID R.id.cardDivider is accepted.
     */
    public final View cardDivider;
    public final ConstraintLayout rootView;

    public LiCardSmallBinding(ConstraintLayout constraintLayout, View view) {
        this.rootView = constraintLayout;
        this.cardDivider = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * Here i starts at R.id.cardDivider and is reassigned in else branches only when a later
     * lookup fails. For example, if the divider and icon are found but cardNumber is not, i
     * becomes R.id.cardNumber. A missing divider leaves i unchanged, so the message names
     * cardDivider.
     */
    public static LiCardSmallBinding bind(View view) {
        int i = R.id.cardDivider;
        View cardDivider = ViewBindings.findChildViewById(view, R.id.cardDivider);
        if (cardDivider != null) {
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cardIcon)) != null) {
                // The cast runs after the icon check but before cardNumber and cardType are
                // searched. A root that is not a ConstraintLayout throws ClassCastException even
                // if those views are missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.cardNumber)) != null) {
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.cardType)) != null) {
                        return new LiCardSmallBinding(constraintLayout, cardDivider);
                    }
                    i = R.id.cardType;
                } else {
                    i = R.id.cardNumber;
                }
            } else {
                i = R.id.cardIcon;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiCardSmallBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    /**
     * This is inflated unattached and added to viewGroup only if attachToParent is true.
     */
    public static LiCardSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_card_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
