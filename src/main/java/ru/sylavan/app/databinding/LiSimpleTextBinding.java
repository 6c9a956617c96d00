/*
 * Binds the simple text layout but keeps only its FrameLayout root; the textValue child is checked
 * for existence but not exposed as a field. inflate and bind follow the same route as the other
 * item bindings, so a caller that needs the text view has to find it from getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSimpleTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LiSimpleTextBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static LiSimpleTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LiSimpleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_simple_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiSimpleTextBinding bind(View view) {
        // Only the existence of textValue is checked. A missing child throws a
        // NullPointerException naming textValue before the root cast runs.
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textValue)) != null) {
            return new LiSimpleTextBinding((FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textValue)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
