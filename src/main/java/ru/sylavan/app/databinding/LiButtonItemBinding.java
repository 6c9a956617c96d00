/*
 * Binds li_button_item, a FrameLayout root holding one AppCompatButton, and exposes that button
 * through its button field. inflate delegates to bind, which fails if the button is missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiButtonItemBinding implements ViewBinding {
    /**
     * Holds the child with ID R.id.contentFrame. The constructor parameter and the lookup use that
     * ID, not a button ID.
     */
    public final AppCompatButton button;
    public final FrameLayout rootView;

    public LiButtonItemBinding(FrameLayout rootView, AppCompatButton contentFrame) {
        this.rootView = rootView;
        this.button = contentFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LiButtonItemBinding bind(View view) {
        // With a single required child, no tracking variable is needed. R.id.contentFrame is named
        // directly in the exception when the lookup returns null.
        AppCompatButton contentFrame = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.contentFrame);
        if (contentFrame != null) {
            return new LiButtonItemBinding((FrameLayout) view, contentFrame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.contentFrame)));
    }

    public static LiButtonItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and never attaches.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, then added manually only when attachToParent is true.
     */
    public static LiButtonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_button_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
