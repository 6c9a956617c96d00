/*
 * Binds the custom_edit_text layout directly into a parent supplied by the caller. inflate adds
 * the layout's views to that parent, then bind looks up four children below it and records the
 * parent itself as the root. All four views are kept, the main text and the three images, and the
 * first missing one aborts bind with a NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class CustomEditTextBinding implements ViewBinding {
    public final ImageView endIcon;
    public final ImageView leftSideImage;
    public final TextView mainText;
    public final ImageView rightSideImage;
    /**
     * Typed as a plain View; when built through inflate, it is the caller's parent, not a view
     * created from the layout.
     */
    public final View rootView;

    public CustomEditTextBinding(View rootView, ImageView endIcon,
            ImageView leftSideImageView, TextView mainText, ImageView rightSideImageView) {
        this.rootView = rootView;
        this.endIcon = endIcon;
        this.leftSideImage = leftSideImageView;
        this.mainText = mainText;
        this.rightSideImage = rightSideImageView;
    }

    public static CustomEditTextBinding bind(View view) {
        int i = R.id.endIcon;
        ImageView endIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.endIcon);
        if (endIcon != null) {
            i = R.id.leftSideImageView;
            ImageView leftSideImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.leftSideImageView);
            if (leftSideImageView != null) {
                i = R.id.mainText;
                TextView mainText = (TextView) ViewBindings.findChildViewById(view, R.id.mainText);
                if (mainText != null) {
                    i = R.id.rightSideImageView;
                    ImageView rightSideImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.rightSideImageView);
                    if (rightSideImageView != null) {
                        return new CustomEditTextBinding(view, endIcon, leftSideImageView, mainText, rightSideImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CustomEditTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This inflate overload attaches to viewGroup, so the new views become its children
            // without a separate addView.
            layoutInflater.inflate(R.layout.custom_edit_text, viewGroup);
            // bind receives the parent rather than an inflated view, so the lookups cover every
            // child of that parent, including any it held before.
            return bind(viewGroup);
        }
        // A null parent is refused before inflation, with the message parent.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
