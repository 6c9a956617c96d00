/*
 * Binds the progress_story_image3 layout, a ConstraintLayout root with three image views, two text
 * views and one plain view. The inflate overloads produce the tree and hand it to bind, which
 * accepts it only if every listed child is present. getRoot returns the root held since
 * construction. Call bind directly for a tree that was inflated elsewhere.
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

public final class ProgressStoryImage3Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage3Binding(ConstraintLayout rootView, ImageView ivEllipse, ImageView ivLogo, ImageView ivStory, TextView tvContent, TextView tvTitle, View vDummy) {
        this.rootView = rootView;
    }

    /**
     * Lookups run in a fixed order, with i updated before each one, so the exception names the
     * first absent child. If tvContent is missing, i holds R.id.tvContent, and tvTitle and vDummy
     * are not looked up. The root is cast to ConstraintLayout only after all six children are
     * found.
     */
    public static ProgressStoryImage3Binding bind(View view) {
        int i = R.id.ivEllipse;
        ImageView ivEllipse = (ImageView) view.findViewById(R.id.ivEllipse);
        if (ivEllipse != null) {
            i = R.id.ivLogo;
            ImageView ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
            if (ivLogo != null) {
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
                                return new ProgressStoryImage3Binding((ConstraintLayout) view, ivEllipse, ivLogo, ivStory, tvContent, tvTitle, vDummy);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressStoryImage3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets false for attaching, so a non-null parent only shapes the root's layout
     * params. Attaching happens afterwards through addView when requested, which needs viewGroup
     * to be non-null.
     */
    public static ProgressStoryImage3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.progress_story_image3, viewGroup, false);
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
