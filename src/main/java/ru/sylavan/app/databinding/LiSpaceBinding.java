/*
 * Binds the space layout, which has no required children. The FrameLayout root is stored both as
 * rootView and as layout. inflate creates the view and defers to bind, which rejects only a null
 * view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSpaceBinding implements ViewBinding {
    public final FrameLayout layout;
    public final FrameLayout rootView;

    /**
     * When built through bind, both parameters are the same object; the first becomes rootView and
     * the second becomes layout.
     */
    public LiSpaceBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.layout = frameLayout2;
    }

    public static LiSpaceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LiSpaceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_space, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiSpaceBinding bind(View view) {
        // A null view throws a NullPointerException with the message rootView, rather than an
        // error naming a child id.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new LiSpaceBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
