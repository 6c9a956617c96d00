package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

/**
 * Binding for progress_story_image5; unlike the other story layouts, it also requires a Guideline
 * and an ivTicket image, and only the root is stored.
 */
public final class ProgressStoryImage5Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage5Binding(ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
    }

    /**
     * The guideline is checked first, then the rest in order; i always names the ID just looked
     * up, so the error points at the first one missing.
     */
    public static ProgressStoryImage5Binding bind(View view) {
        int i = R.id.guideline;
        Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
        if (guideline != null) {
            i = R.id.ivEllipse;
            ImageView imageView = (ImageView) view.findViewById(R.id.ivEllipse);
            if (imageView != null) {
                i = R.id.ivLogo;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.ivLogo);
                if (imageView2 != null) {
                    i = R.id.ivStory;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.ivStory);
                    if (imageView3 != null) {
                        i = R.id.ivTicket;
                        ImageView imageView4 = (ImageView) view.findViewById(R.id.ivTicket);
                        if (imageView4 != null) {
                            i = R.id.tvContent;
                            TextView textView = (TextView) view.findViewById(R.id.tvContent);
                            if (textView != null) {
                                i = R.id.tvTitle;
                                TextView textView2 = (TextView) view.findViewById(R.id.tvTitle);
                                if (textView2 != null) {
                                    i = R.id.vDummy;
                                    View findViewById = view.findViewById(R.id.vDummy);
                                    if (findViewById != null) {
                                        // The passed view must be the layout's ConstraintLayout
                                        // root, else the cast throws ClassCastException.
                                        return new ProgressStoryImage5Binding((ConstraintLayout) view, guideline, imageView, imageView2, imageView3, imageView4, textView, textView2, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a lookup returned null; i holds the missing ID whose resource name is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressStoryImage5Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated unattached so layout params from viewGroup still apply; the view is added manually,
     * and viewGroup must be non-null when attachToParent is true.
     */
    public static ProgressStoryImage5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.progress_story_image5, viewGroup, false);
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
