/*
 * Binds the progress_story_image2 layout, whose ConstraintLayout root holds five image views, two
 * text views and one plain view. Both inflate overloads build the tree and pass it to bind. Bind
 * checks the children by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the missing id. getRoot returns the root given to bind. Call bind on
 * its own for a tree that is already inflated.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class ProgressStoryImage2Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage2Binding(ConstraintLayout rootView, ImageView ivEllipse, ImageView ivLogo, ImageView ivShop, ImageView ivShoppingBag, ImageView ivStory, TextView tvContent, TextView tvTitle, View vDummy) {
        this.rootView = rootView;
    }

    /**
     * i is set to each id right before its lookup, so the thrown message always names the first
     * child that could not be found. For example, if ivEllipse, ivLogo and ivShop exist but
     * ivShoppingBag does not, i holds R.id.ivShoppingBag, and the later lookups never run. The
     * cast of the root to ConstraintLayout happens only after all eight lookups pass.
     */
    public static ProgressStoryImage2Binding bind(View view) {
        int i = R.id.ivEllipse;
        ImageView ivEllipse = (ImageView) view.findViewById(R.id.ivEllipse);
        if (ivEllipse != null) {
            i = R.id.ivLogo;
            ImageView ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
            if (ivLogo != null) {
                i = R.id.ivShop;
                ImageView ivShop = (ImageView) view.findViewById(R.id.ivShop);
                if (ivShop != null) {
                    i = R.id.ivShoppingBag;
                    ImageView ivShoppingBag = (ImageView) view.findViewById(R.id.ivShoppingBag);
                    if (ivShoppingBag != null) {
                        i = R.id.ivStory;
                        ImageView ivStory = (ImageView) view.findViewById(R.id.ivStory);
                        if (ivStory != null) {
                            i = R.id.tvContent;
                            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                            if (tvContent != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                                if (tvTitle != null) {
                                    i = R.id.vDummy;
                                    View vDummy = view.findViewById(R.id.vDummy);
                                    if (vDummy != null) {
                                        return new ProgressStoryImage2Binding((ConstraintLayout) view, ivEllipse, ivLogo, ivShop, ivShoppingBag, ivStory, tvContent, tvTitle, vDummy);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Uses no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static ProgressStoryImage2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the parent, when given, only supplies layout params.
     * addView then attaches the tree when attachToParent is true, and that path requires viewGroup
     * to be non-null.
     */
    public static ProgressStoryImage2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.progress_story_image2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
