/*
 * Inflates the li_recipe_basic_info layout and wraps its ConstraintLayout root in a ViewBinding.
 * Both inflate overloads end in bind. bind checks that ten child views exist before it builds the
 * binding, and callers then reach the tree through getRoot. bind looks the children up in a fixed
 * order and records each ID before its lookup, so the first absent view is reported by resource
 * name in a NullPointerException. No state is shared between calls, since every method except
 * getRoot is static.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiRecipeBasicInfoBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot and held as this binding's only field.
     */
    public final ConstraintLayout rootView;

    /**
     * bind calls this only after every lookup has returned non-null, so each argument arrives
     * non-null.
     */
    public LiRecipeBasicInfoBinding(
        @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout labels,
        @NonNull AppCompatTextView cookingTime,
        @NonNull FrameLayout cookingTimeContainer,
        @NonNull AppCompatImageView cookingTimeIcon,
        @NonNull ConstraintLayout labels2,
        @NonNull AppCompatImageView like,
        @NonNull AppCompatTextView likeCount,
        @NonNull AppCompatImageView share,
        @NonNull AppCompatTextView shareCount,
        @NonNull AppCompatTextView watchCount,
        @NonNull LinearLayout shareContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and the layout_ attributes on its root
     * element get no parent to produce layout params; same as inflate(inflater, null, false).
     */
    @NonNull
    public static LiRecipeBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is dereferenced for
     * addView.
     */
    @NonNull
    public static LiRecipeBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than the parent, while a
        // non-null parent still supplies layout params; attaching is done by hand just below so
        // that bind receives the root.
        View root = inflater.inflate(R.layout.li_recipe_basic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if a required child is absent, so a mismatched layout fails at inflation
        // time rather than on first use.
        return bind(root);
    }

    @NonNull
    public static LiRecipeBasicInfoBinding bind(@NonNull View rootView) {

        // Holds the ID currently being looked up; after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block to the shared error path after it; the only
        // way out on success is the return inside.
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout vgLabels = (ConstraintLayout) rootView;
            // id is set before each findViewById so that the error path reports exactly the lookup
            // that failed; if this first lookup returns null, the message names this ID's
            // resource.
            id = 2131362165;
            AppCompatTextView cookingTime = rootView.findViewById(2131362165);
            if (cookingTime != null) {
                id = R.id.cookingTimeContainer;
                FrameLayout cookingTimeContainer = (FrameLayout)rootView.findViewById(R.id.cookingTimeContainer);
                if (cookingTimeContainer != null) {
                    id = 2131362332;
                    AppCompatImageView cookingTimeIcon = (AppCompatImageView)rootView.findViewById(2131362332);
                    if (cookingTimeIcon != null) {
                        id = 2131362465;
                        ConstraintLayout labels = (ConstraintLayout)rootView.findViewById(2131362465);
                        if (labels != null) {
                            id = 2131363034;
                            AppCompatImageView like = rootView.findViewById(2131363034);
                            if (like != null) {
                                id = 2131363161;
                                AppCompatTextView likeCount = rootView.findViewById(2131363161);
                                if (likeCount != null) {
                                    id = 2131363162;
                                    AppCompatImageView share = rootView.findViewById(2131363162);
                                    if (share != null) {
                                        id = 2131363163;
                                        AppCompatTextView shareCount = rootView.findViewById(2131363163);
                                        if (shareCount != null) {
                                            id = 2131363164;
                                            AppCompatTextView watchCount = rootView.findViewById(2131363164);
                                            if (watchCount != null) {
                                                id = R.id.shareContainer;
                                                LinearLayout shareContainer = (LinearLayout) rootView.findViewById(R.id.shareContainer);
                                                if (shareContainer != null) {
                                                    // All ten lookups succeeded; the root is passed
                                                    // twice, once as rootView and once as the labels
                                                    // container cast at the top.
                                                    return new LiRecipeBasicInfoBinding((ConstraintLayout)rootView, vgLabels, cookingTime, cookingTimeContainer, cookingTimeIcon, labels, like, likeCount, share, shareCount, watchCount, shareContainer);
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName gives the package:type/entry form of the ID for the message, and throws
        // Resources.NotFoundException if the ID has no resource.
        String missingId1 = rootView.getResources().getResourceName(id);
        // Surfaces from bind and from both inflate overloads, so callers of inflate see the same
        // failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
