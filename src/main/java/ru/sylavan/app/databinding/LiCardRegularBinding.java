/*
 * Binds the li_card_regular layout, a FrameLayout root with a material card, several images and
 * text views. The inflate overloads build the tree and pass its root to bind. bind confirms seven
 * child views exist by ID and then calls the constructor. The root is the only field, returned by
 * getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiCardRegularBinding implements ViewBinding {

    /**
     * Root of the inflated item, typed as FrameLayout because bind casts the root to that class.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The view arguments come from bind's lookups in the same order as its checks, so their
     * positions must match the call at the end of bind.
     */
    public LiCardRegularBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView barcodeImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull AppCompatImageView image,
            @NonNull MaterialCardView mCard,
            @NonNull AppCompatImageView transitionStubImage,
            @NonNull AppCompatTextView transitionStubText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiCardRegularBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload; the root is returned detached, for callers that add it to a
        // container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiCardRegularBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root's layout attributes become LayoutParams for that parent,
        // while attach false keeps the inflated root as the return value.
        View root = inflater.inflate(R.layout.li_card_regular, parent, false);
        // parent must be non-null whenever this branch runs, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiCardRegularBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any missing view breaks out early, skipping the constructor call and
        // falling through to the exception below.
        missingId:
        {
            id = R.id.barcodeImage;
            AppCompatImageView barcodeImage = rootView.findViewById(id);
            if (barcodeImage == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mCard;
            MaterialCardView mCard = rootView.findViewById(id);
            if (mCard == null) {
                break missingId;
            }

            // Both transitionStub views are required like the others; a layout without them cannot
            // be bound at all.
            id = R.id.transitionStubImage;
            AppCompatImageView transitionStubImage = rootView.findViewById(id);
            if (transitionStubImage == null) {
                break missingId;
            }

            id = R.id.transitionStubText;
            AppCompatTextView transitionStubText = rootView.findViewById(id);
            if (transitionStubText == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's root is not a
            // FrameLayout.
            return new LiCardRegularBinding((FrameLayout) rootView, barcodeImage, firstText,
                    secondText, image, mCard, transitionStubImage, transitionStubText);
        }
        // Reports the first missing view by resource name, for example package:id/mCard if the
        // card view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
