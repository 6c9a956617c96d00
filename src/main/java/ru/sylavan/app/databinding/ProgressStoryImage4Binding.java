/*
 * Binds the progress_story_image4 layout, whose ConstraintLayout root holds three image views, two
 * text views and one plain view. Both inflate overloads create the tree from the resource and pass
 * it to bind. Bind checks each required child by id before building the binding, and getRoot then
 * returns that root. Use bind alone when the tree already exists.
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

public final class ProgressStoryImage4Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage4Binding(ConstraintLayout rootView, ImageView ivEllipse, ImageView ivLogo, ImageView ivStory, TextView tvContent, TextView tvTitle, View vDummy) {
        this.rootView = rootView;
    }

    /**
     * Before each lookup the id goes into i, so a failure reports the first missing child by
     * resource name. For example, if only vDummy is absent, i ends as R.id.vDummy after the five
     * earlier lookups succeed. The root is cast to ConstraintLayout only when every lookup has
     * passed.
     */
    public static ProgressStoryImage4Binding bind(View view) {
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
                                return new ProgressStoryImage4Binding((ConstraintLayout) view, ivEllipse, ivLogo, ivStory, tvContent, tvTitle, vDummy);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressStoryImage4Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets a non-null parent supply layout params without
     * attaching the tree. addView attaches it only when attachToParent is true, and that case
     * needs a non-null viewGroup.
     */
    public static ProgressStoryImage4Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.progress_story_image4, viewGroup, false);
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
