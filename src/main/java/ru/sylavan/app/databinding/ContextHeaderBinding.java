package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for context_header; headerLayout and rootLayout are the same root ConstraintLayout.
 */
public final class ContextHeaderBinding implements ViewBinding {
    public final TextView addressTextView;
    public final ConstraintLayout headerLayout;
    public final FrameLayout notificationContainer;
    public final ImageView notificationImage;
    public final ImageView purchaseMethodImage;
    public final ConstraintLayout rootLayout;
    public final TextView unreadCount;

    public ContextHeaderBinding(ConstraintLayout constraintLayout,
            TextView textView, ConstraintLayout constraintLayout2,
            FrameLayout frameLayout, ImageView imageView, ImageView imageView2,
            TextView textView2) {
        this.rootLayout = constraintLayout;
        this.addressTextView = textView;
        this.headerLayout = constraintLayout2;
        this.notificationContainer = frameLayout;
        this.notificationImage = imageView;
        this.purchaseMethodImage = imageView2;
        this.unreadCount = textView2;
    }

    /**
     * Lookup order is addressTextView, imageView12, iv_notification_container,
     * notification_image_view, purchase_method_image_view, textView8, unread_count.
     */
    public static ContextHeaderBinding bind(View view) {
        int i = R.id.addressTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.addressTextView);
        if (textView != null) {
            // The root cast happens right after addressTextView is found, before the remaining
            // children are checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.imageView12;
            // imageView12 and textView8 are required but not stored; removing either from the
            // layout makes bind throw.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView12)) != null) {
                i = R.id.iv_notification_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.iv_notification_container);
                if (frameLayout != null) {
                    i = R.id.notification_image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.notification_image_view);
                    if (imageView != null) {
                        i = R.id.purchase_method_image_view;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.purchase_method_image_view);
                        if (imageView2 != null) {
                            i = R.id.textView8;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView8)) != null) {
                                i = R.id.unread_count;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.unread_count);
                                if (textView2 != null) {
                                    // constraintLayout fills both the root and headerLayout slots.
                                    return new ContextHeaderBinding(constraintLayout, textView, constraintLayout,
                                            frameLayout, imageView, imageView2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of i, the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ContextHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContextHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated detached; the caller's attachToParent flag decides attaching.
        View inflate = layoutInflater.inflate(R.layout.context_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
