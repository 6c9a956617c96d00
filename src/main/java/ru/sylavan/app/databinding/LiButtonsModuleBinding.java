package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for li_buttons_module: two side-by-side buttons, each with a text view, a card container
 * and an icon.
 */
public final class LiButtonsModuleBinding implements ViewBinding {
    public final AppCompatTextView leftButton;
    public final MaterialCardView leftContainer;
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView rightButton;
    public final MaterialCardView rightContainer;
    public final AppCompatImageView rightIcon;
    public final LinearLayout root;

    public LiButtonsModuleBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView,
            MaterialCardView materialCardView, AppCompatImageView appCompatImageView,
            AppCompatTextView appCompatTextView2, MaterialCardView materialCardView2,
            AppCompatImageView appCompatImageView2) {
        this.root = linearLayout;
        this.leftButton = appCompatTextView;
        this.leftContainer = materialCardView;
        this.leftIcon = appCompatImageView;
        this.rightButton = appCompatTextView2;
        this.rightContainer = materialCardView2;
        this.rightIcon = appCompatImageView2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }


    /**
     * Six required children are checked in order: left text, container and icon, then the right
     * ones. The first null ends the bind.
     */
    public static LiButtonsModuleBinding bind(View view) {
        // Each i assignment comes before its lookup so that the exception message names exactly
        // the id that failed.
        int i = R.id.leftBtn;
        // The text fields are filled from the leftBtn and rightBtn ids. The containers are filled
        // from leftBtnContainer and rightBtnContainer.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.leftBtn);
        if (appCompatTextView != null) {
            i = R.id.leftBtnContainer;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.leftBtnContainer);
            if (materialCardView != null) {
                i = R.id.leftIcon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.leftIcon);
                if (appCompatImageView != null) {
                    i = R.id.rightBtn;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.rightBtn);
                    if (appCompatTextView2 != null) {
                        i = R.id.rightBtnContainer;
                        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.rightBtnContainer);
                        if (materialCardView2 != null) {
                            i = R.id.rightIcon;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rightIcon);
                            if (appCompatImageView2 != null) {
                                // The argument order must match the constructor: root, left text,
                                // left card, left icon, then the right text, card and icon.
                                return new LiButtonsModuleBinding((LinearLayout) view, appCompatTextView, materialCardView, appCompatImageView,
                                        appCompatTextView2, materialCardView2, appCompatImageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiButtonsModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached so viewGroup supplies layout params. It is appended only
     * when attachToParent is true.
     */
    public static LiButtonsModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_buttons_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
