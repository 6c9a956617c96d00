/*
 * Binds li_buttons_module, a LinearLayout root with a left and a right button. Each button is made
 * of an AppCompatTextView, its MaterialCardView container and an AppCompatImageView icon. bind
 * resolves all six children before building the binding, and both inflate overloads finish by
 * calling bind, so a binding obtained from bind or inflate carries six non-null views.
 */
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

public final class LiButtonsModuleBinding implements ViewBinding {
    public final AppCompatTextView leftButton;
    public final MaterialCardView leftContainer;
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView rightButton;
    public final MaterialCardView rightContainer;
    public final AppCompatImageView rightIcon;
    public final LinearLayout root;

    /**
     * Parameters use the layout ID names (leftBtn, leftBtnContainer, rightBtn, rightBtnContainer).
     * They are stored in the leftButton, leftContainer, rightButton and rightContainer fields.
     * Argument order must be the left trio (text, container, icon) and then the right trio.
     */
    public LiButtonsModuleBinding(LinearLayout rootView, AppCompatTextView leftBtn,
            MaterialCardView leftBtnContainer, AppCompatImageView leftIcon,
            AppCompatTextView rightBtn, MaterialCardView rightBtnContainer,
            AppCompatImageView rightIcon) {
        this.root = rootView;
        this.leftButton = leftBtn;
        this.leftContainer = leftBtnContainer;
        this.leftIcon = leftIcon;
        this.rightButton = rightBtn;
        this.rightContainer = rightBtnContainer;
        this.rightIcon = rightIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }


    /**
     * The six lookups run left side first, then right side, each nested inside the previous
     * success check. i is set just before each lookup. If rightIcon is missing and the other five
     * are present, the message names R.id.rightIcon, and no view after the first missing one is
     * searched.
     */
    public static LiButtonsModuleBinding bind(View view) {
        int i = R.id.leftBtn;
        AppCompatTextView leftBtn = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.leftBtn);
        if (leftBtn != null) {
            i = R.id.leftBtnContainer;
            MaterialCardView leftBtnContainer = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.leftBtnContainer);
            if (leftBtnContainer != null) {
                i = R.id.leftIcon;
                AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.leftIcon);
                if (leftIcon != null) {
                    i = R.id.rightBtn;
                    AppCompatTextView rightBtn = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.rightBtn);
                    if (rightBtn != null) {
                        i = R.id.rightBtnContainer;
                        MaterialCardView rightBtnContainer = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.rightBtnContainer);
                        if (rightBtnContainer != null) {
                            i = R.id.rightIcon;
                            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rightIcon);
                            if (rightIcon != null) {
                                // The root cast to LinearLayout happens only after all six
                                // children are found.
                                return new LiButtonsModuleBinding((LinearLayout) view, leftBtn, leftBtnContainer, leftIcon,
                                        rightBtn, rightBtnContainer, rightIcon);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiButtonsModuleBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and leaves the view unattached.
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
