/*
 * Binds the soft update card layout: a LinearLayout root exposing an update button, an update
 * icon, and header, title and subtitle text views. bind walks seven child ids in a fixed order and
 * constructs the binding only after all of them are found. Two of those ids, guestCardContainer
 * and logo, are checked but not kept. The inflate overloads always end in bind, so newly inflated
 * views and views passed in directly go through the same checks.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSoftUpdateCardBinding implements ViewBinding {
    public final AppCompatTextView header;
    public final LinearLayout rootView;
    public final TextView subtitle;
    public final TextView title;
    public final AppCompatButton updateButton;
    public final ImageView updateIcon;

    /**
     * The constructor parameters come in a different order from the field declarations. btnUpdate
     * goes to updateButton, icUpdate to updateIcon, and the tv parameters to header, subtitle and
     * title. Callers building the binding directly must follow this parameter order.
     */
    public LiSoftUpdateCardBinding(LinearLayout rootView, AppCompatButton btnUpdate, ImageView icUpdate, AppCompatTextView tvHeader, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.updateButton = btnUpdate;
        this.updateIcon = icUpdate;
        this.header = tvHeader;
        this.subtitle = tvSubtitle;
        this.title = tvTitle;
    }

    public static LiSoftUpdateCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is used only for layout params during inflation. addView runs only when
     * attachToParent is true, and it throws NullPointerException if viewGroup is null in that
     * case.
     */
    public static LiSoftUpdateCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_soft_update_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiSoftUpdateCardBinding bind(View view) {
        // The lookup order is btn_update, guestCardContainer, ic_update, logo, tv_header,
        // tv_subtitle, tv_title, and i is reassigned before each step. For example, a layout
        // lacking only logo throws with the logo resource name after three successful lookups.
        int i = R.id.btn_update;
        AppCompatButton btnUpdate = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_update);
        if (btnUpdate != null) {
            i = R.id.guestCardContainer;
            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.guestCardContainer)) != null) {
                i = R.id.ic_update;
                ImageView icUpdate = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_update);
                if (icUpdate != null) {
                    i = R.id.logo;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logo)) != null) {
                        i = R.id.tv_header;
                        AppCompatTextView tvHeader = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                        if (tvHeader != null) {
                            i = R.id.tv_subtitle;
                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                            if (tvSubtitle != null) {
                                i = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    return new LiSoftUpdateCardBinding((LinearLayout) view, btnUpdate, icUpdate, tvHeader, tvSubtitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
