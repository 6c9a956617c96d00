/*
 * Wraps one inflated li_banner_carousel view and keeps direct references to its CircleIndicator2
 * and its ListenableTouchRecyclerView, so callers never look them up again. Both inflate overloads
 * create the view and pass it to bind, which is the only place the fields are resolved. bind can
 * also be called on a view inflated elsewhere, and it throws before any binding object exists if a
 * child is absent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.ListenableTouchRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LiBannerCarouselBinding implements ViewBinding {
    public final FrameLayout root;
    public final CircleIndicator2 circleIndicator;
    public final ListenableTouchRecyclerView recycler;

    public LiBannerCarouselBinding(FrameLayout rootView, CircleIndicator2 circleIndicator, ListenableTouchRecyclerView recycler) {
        this.root = rootView;
        this.circleIndicator = circleIndicator;
        this.recycler = recycler;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }


    /**
     * Looks up each required child in turn, and i always holds the ID being checked. When one is
     * missing, the message names that view: if the indicator is found but the recycler is not, i
     * is R.id.recycler.
     */
    public static LiBannerCarouselBinding bind(View view) {
        int i = R.id.circleIndicator;
        CircleIndicator2 circleIndicator = (CircleIndicator2) ViewBindings.findChildViewById(view, R.id.circleIndicator);
        if (circleIndicator != null) {
            i = R.id.recycler;
            ListenableTouchRecyclerView recycler = (ListenableTouchRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recycler != null) {
                return new LiBannerCarouselBinding((FrameLayout) view, circleIndicator, recycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LiBannerCarouselBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the parent can still supply layout params.
     * The view is then added by hand only when attachToParent is true. If attachToParent is true, viewGroup must not be
     * null.
     */
    public static LiBannerCarouselBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_banner_carousel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
