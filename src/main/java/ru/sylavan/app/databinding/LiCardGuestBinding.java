/*
 * Binds li_card_guest and keeps only its loginButton, while still requiring five more children to
 * be present. bind fails fast when any of the six IDs is missing. The layout and this class must
 * therefore stay in step even for views the binding does not expose.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiCardGuestBinding implements ViewBinding {
    public final MaterialButton loginButton;
    public final FrameLayout root;

    public LiCardGuestBinding(FrameLayout rootView, MaterialButton loginButton) {
        this.root = rootView;
        this.loginButton = loginButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }


    /**
     * circlesIcon, guestCardContainer, logo, subtitle and title are looked up only to check that
     * they exist, and their results are discarded. The order is circlesIcon, guestCardContainer,
     * loginButton, logo, subtitle, title, and i follows it. If logo is missing, the message names
     * R.id.logo even though loginButton was found.
     */
    public static LiCardGuestBinding bind(View view) {
        int i = R.id.circlesIcon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.circlesIcon)) != null) {
            i = R.id.guestCardContainer;
            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.guestCardContainer)) != null) {
                i = R.id.loginButton;
                MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.loginButton);
                if (loginButton != null) {
                    i = R.id.logo;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logo)) != null) {
                        i = R.id.subtitle;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitle)) != null) {
                            i = R.id.title;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                // The root cast to FrameLayout comes last, after all six checks
                                // pass.
                                return new LiCardGuestBinding((FrameLayout) view, loginButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiCardGuestBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Standard inflate. Attaching happens only when attachToParent is true, and it then needs a non-null
     * viewGroup.
     */
    public static LiCardGuestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_card_guest, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
