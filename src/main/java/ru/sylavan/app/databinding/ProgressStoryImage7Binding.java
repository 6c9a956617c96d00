package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

/**
 * Binding for progress_story_image7; the lookups check that the children exist, and only the root
 * is stored.
 */
public final class ProgressStoryImage7Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage7Binding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
    }

    /**
     * Lookups go in a fixed order with i set before each, so the exception identifies the earliest
     * absent ID.
     */
    public static ProgressStoryImage7Binding bind(View view) {
        int i = R.id.ivEllipse;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivEllipse);
        if (imageView != null) {
            i = R.id.ivLogo;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivLogo);
            if (imageView2 != null) {
                i = R.id.ivStory;
                ImageView imageView3 = (ImageView) view.findViewById(R.id.ivStory);
                if (imageView3 != null) {
                    i = R.id.tvContent;
                    TextView textView = (TextView) view.findViewById(R.id.tvContent);
                    if (textView != null) {
                        i = R.id.tvTitle;
                        TextView textView2 = (TextView) view.findViewById(R.id.tvTitle);
                        if (textView2 != null) {
                            i = R.id.vDummy;
                            View findViewById = view.findViewById(R.id.vDummy);
                            if (findViewById != null) {
                                // The view passed in must be the ConstraintLayout root; otherwise
                                // the cast throws.
                                return new ProgressStoryImage7Binding((ConstraintLayout) view, imageView, imageView2, imageView3, textView, textView2, findViewById);
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one lookup returned null; i is that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressStoryImage7Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached to keep viewGroup's layout params, then adds the view if attachToParent
     * is true; viewGroup must be non-null in that case.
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
