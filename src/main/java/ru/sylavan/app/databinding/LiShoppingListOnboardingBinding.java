/*
 * Holds the inflated shopping-list onboarding layout: a LinearLayout root with an image, a
 * subtitle and a title. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and pass it to bind. bind looks up each child and builds the binding only
 * when all three are present.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiShoppingListOnboardingBinding implements ViewBinding {
    public final AppCompatImageView image;
    public final LinearLayout rootView;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    public LiShoppingListOnboardingBinding(LinearLayout rootView, AppCompatImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static LiShoppingListOnboardingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null viewGroup throws NullPointerException at addView.
     * The one-argument overload avoids this by passing false.
     */
    public static LiShoppingListOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_shopping_list_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiShoppingListOnboardingBinding bind(View view) {
        // Checks run in the order image, subtitle, title, and i is updated before each lookup. If
        // image is missing, the message names image and the later lookups never run.
        int i = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            i = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitle);
            if (subtitle != null) {
                i = R.id.title;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    return new LiShoppingListOnboardingBinding((LinearLayout) view, image, subtitle, title);
                }
            }
        }
        // The root is cast to LinearLayout only on success. A missing child surfaces here as a
        // NullPointerException carrying the resource name of the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
