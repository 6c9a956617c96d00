/*
 * Binds the progress_story_image7 layout, a ConstraintLayout root with three image views, two text
 * views and one plain view. The inflate overloads create the tree from the resource and pass it to
 * bind. Bind checks every required child by id before it builds the binding, and getRoot returns
 * that root afterwards. Use bind alone when the tree already exists.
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

public final class ProgressStoryImage7Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage7Binding(ConstraintLayout rootView, ImageView ivEllipse, ImageView ivLogo, ImageView ivStory, TextView tvContent, TextView tvTitle, View vDummy) {
        this.rootView = rootView;
    }

    /**
     * The lookups follow a fixed order, with i set before each, so the thrown message names the
     * first missing child. If tvTitle is absent after the four earlier lookups succeed, i holds
     * R.id.tvTitle, and vDummy is not searched. The root is cast to ConstraintLayout only after
     * every lookup passes.
     */
    public static ProgressStoryImage7Binding bind(View view) {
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
                                return new ProgressStoryImage7Binding((ConstraintLayout) view, ivEllipse, ivLogo, ivStory, tvContent, tvTitle, vDummy);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressStoryImage7Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The tree is inflated without attaching, so a non-null parent only provides layout params.
     * addView then attaches it when attachToParent is true, and that requires a non-null
     * viewGroup.
     */
    public static ProgressStoryImage7Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.progress_story_image7, viewGroup, false);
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
