/*
 * Binds the progress_story_image5 layout, a ConstraintLayout root holding a Guideline, four image
 * views, two text views and one plain view. The inflate overloads build the tree and pass it to
 * bind. Bind checks every listed child by id and throws on the first absent one, so a binding
 * exists only for a complete tree. getRoot returns the root given to bind. Call bind on its own
 * when the tree comes from elsewhere.
 */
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

public final class ProgressStoryImage5Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ProgressStoryImage5Binding(ConstraintLayout rootView, Guideline guideline, ImageView ivEllipse, ImageView ivLogo, ImageView ivStory, ImageView ivTicket, TextView tvContent, TextView tvTitle, View vDummy) {
        this.rootView = rootView;
    }

    /**
     * The Guideline is checked first, so a tree missing it fails on that id before any image or
     * text view is examined. i is updated ahead of each lookup: if ivTicket is missing, the
     * message ends with the resource name of ivTicket, and tvContent, tvTitle and vDummy are never
     * looked up. The root is cast to ConstraintLayout only after all eight children are found.
     */
    public static ProgressStoryImage5Binding bind(View view) {
        int i = R.id.guideline;
        Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
        if (guideline != null) {
            i = R.id.ivEllipse;
            ImageView ivEllipse = (ImageView) view.findViewById(R.id.ivEllipse);
            if (ivEllipse != null) {
                i = R.id.ivLogo;
                ImageView ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
                if (ivLogo != null) {
                    i = R.id.ivStory;
                    ImageView ivStory = (ImageView) view.findViewById(R.id.ivStory);
                    if (ivStory != null) {
                        i = R.id.ivTicket;
                        ImageView ivTicket = (ImageView) view.findViewById(R.id.ivTicket);
                        if (ivTicket != null) {
                            i = R.id.tvContent;
                            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                            if (tvContent != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                                if (tvTitle != null) {
                                    i = R.id.vDummy;
                                    View vDummy = view.findViewById(R.id.vDummy);
                                    if (vDummy != null) {
                                        return new ProgressStoryImage5Binding((ConstraintLayout) view, guideline, ivEllipse, ivLogo, ivStory, ivTicket, tvContent, tvTitle, vDummy);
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
     * Calls the three-argument form with no parent and no attaching.
     */
    public static ProgressStoryImage5Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater does not attach, so a non-null parent only shapes the root's layout params.
     * addView attaches the tree when attachToParent is true, and that path needs viewGroup to be
     * non-null.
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
