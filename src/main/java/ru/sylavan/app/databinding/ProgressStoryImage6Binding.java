/*
 * Binds the progress_story_image6 layout, whose ConstraintLayout root holds three image views, two
 * text views and one plain view. Both inflate overloads build the tree and hand it to bind. Bind
 * requires every listed child before it builds the binding, and getRoot returns the root bind
 * received. Call bind directly for a tree that is already inflated.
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

public final class ProgressStoryImage6Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage6Binding(ConstraintLayout rootView, ImageView ivEllipse, ImageView ivLogo, ImageView ivStory, TextView tvContent, TextView tvTitle, View vDummy) {
        this.rootView = rootView;
    }

    /**
     * Each id is written to i just before its lookup, so the exception always names the first
     * child not found. If ivStory is missing, the message ends with the resource name of ivStory,
     * and the text views are never searched. The root is cast to ConstraintLayout only after all
     * six lookups succeed.
     */
    public static ProgressStoryImage6Binding bind(View view) {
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
                                return new ProgressStoryImage6Binding((ConstraintLayout) view, ivEllipse, ivLogo, ivStory, tvContent, tvTitle, vDummy);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressStoryImage6Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * false is passed to the inflater so that a non-null parent only supplies layout params.
     * addView attaches the tree only on request, and that needs viewGroup to be non-null.
     */
    public static ProgressStoryImage6Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.progress_story_image6, viewGroup, false);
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
