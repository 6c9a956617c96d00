/*
 * Binds the context_header layout, a ConstraintLayout carrying an address line, a purchase method
 * image, and a notification icon inside a frame with an unread counter. It also holds an image and
 * a text that bind only checks. bind resolves seven ids in order and fails on the first missing
 * one; inflate creates the tree and runs bind, and getRoot returns the root.
 */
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

public final class ContextHeaderBinding implements ViewBinding {
    public final TextView addressTextView;
    /**
     * The same object as rootLayout, because bind passes the root ConstraintLayout for both
     * parameters.
     */
    public final ConstraintLayout headerLayout;
    public final FrameLayout notificationContainer;
    public final ImageView notificationImage;
    public final ImageView purchaseMethodImage;
    public final ConstraintLayout rootLayout;
    /**
     * Bound from the id unread_count, which is the last id bind checks.
     */
    public final TextView unreadCount;

    public ContextHeaderBinding(ConstraintLayout constraintLayout,
            TextView addressTextView, ConstraintLayout constraintLayout2,
            FrameLayout notificationContainer, ImageView notificationImage, ImageView purchaseMethodImage,
            TextView unreadCount) {
        this.rootLayout = constraintLayout;
        this.addressTextView = addressTextView;
        this.headerLayout = constraintLayout2;
        this.notificationContainer = notificationContainer;
        this.notificationImage = notificationImage;
        this.purchaseMethodImage = purchaseMethodImage;
        this.unreadCount = unreadCount;
    }

    public static ContextHeaderBinding bind(View view) {
        // addressTextView is checked before the root is cast, so a root of the wrong type passes
        // this first lookup and then throws ClassCastException.
        int i = R.id.addressTextView;
        TextView addressTextView = (TextView) ViewBindings.findChildViewById(view, R.id.addressTextView);
        if (addressTextView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // imageView12 and, further down, textView8 are required but dropped after the null
            // check, so the binding offers no field for them.
            i = R.id.imageView12;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView12)) != null) {
                i = R.id.iv_notification_container;
                // The id iv_notification_container is stored as notificationContainer;
                // notification_image_view and purchase_method_image_view map to the next two
                // fields in the same way.
                FrameLayout notificationContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.iv_notification_container);
                if (notificationContainer != null) {
                    i = R.id.notification_image_view;
                    ImageView notificationImage = (ImageView) ViewBindings.findChildViewById(view, R.id.notification_image_view);
                    if (notificationImage != null) {
                        i = R.id.purchase_method_image_view;
                        ImageView purchaseMethodImage = (ImageView) ViewBindings.findChildViewById(view, R.id.purchase_method_image_view);
                        if (purchaseMethodImage != null) {
                            i = R.id.textView8;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView8)) != null) {
                                i = R.id.unread_count;
                                // If unread_count alone is missing, i holds R.id.unread_count at
                                // the throw, and the message ends with its resource name.
                                TextView unreadCount = (TextView) ViewBindings.findChildViewById(view, R.id.unread_count);
                                if (unreadCount != null) {
                                    return new ContextHeaderBinding(constraintLayout, addressTextView, constraintLayout,
                                            notificationContainer, notificationImage, purchaseMethodImage, unreadCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ContextHeaderBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the returned header is detached, and its root layout attributes
        // get no LayoutParams derived from a parent.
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
