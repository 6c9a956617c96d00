/*
 * Binds the progress_story_image1 layout, whose ConstraintLayout root holds three image views, two
 * text views and one plain view. The inflate overloads build the tree from the layout resource and
 * pass it to bind. Bind builds the binding only when every listed child is present, and getRoot
 * returns the root that bind received. Call bind directly when the tree was inflated elsewhere.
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

public final class ProgressStoryImage1Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage1Binding(ConstraintLayout rootView, ImageView ivEllipse, ImageView ivLogo, ImageView ivStory, TextView tvContent, TextView tvTitle, View vDummy) {
        this.rootView = rootView;
    }

    /**
     * Each id is stored in i just before its lookup, so on failure i holds the first missing
     * child. If ivLogo is absent, the exception reads "Missing required view with ID: " plus the
     * resource name of ivLogo. The root is cast to ConstraintLayout only after all six lookups
     * succeed.
     */
    public static ProgressStoryImage1Binding bind(View view) {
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
                                return new ProgressStoryImage1Binding((ConstraintLayout) view, ivEllipse, ivLogo, ivStory, tvContent, tvTitle, vDummy);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressStoryImage1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the tree detached while still letting a non-null parent
     * supply layout params. addView attaches it only when asked, and that step needs a non-null
     * parent.
     */
    public static ProgressStoryImage1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.progress_story_image1, viewGroup, false);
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
