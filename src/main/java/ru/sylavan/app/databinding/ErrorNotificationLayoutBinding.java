/*
 * Binds an inflated layout with a LinearLayout root and exposes an image view and a text view.
 * bind looks up two IDs in order. If one is absent, it throws a NullPointerException that carries
 * that ID's resource name.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ErrorNotificationLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView message;

  public final ImageView notificationImage;

  /**
   * The parameters put the image before the text, which differs from the field declaration order;
   * callers must pass the ImageView second and the TextView third.
   */
  public ErrorNotificationLayoutBinding(LinearLayout rootView, ImageView notificationImage,
      TextView message) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.message = message;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ErrorNotificationLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ErrorNotificationLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorNotificationLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // imageView8 becomes notificationImage and notificationText becomes message, following the
      // constructor's image-then-text order.
      return new ErrorNotificationLayoutBinding((LinearLayout) rootView, imageView8,
          notificationText);
    }
    // id holds whichever lookup failed: imageView8 if the first search returned null, otherwise
    // notificationText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
