/*
 * Binds the orange_notification_layout, whose LinearLayout root must contain an image and a text
 * view. bind checks that both children exist but keeps only the root, so callers reach the
 * children through the root view itself.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrangeNotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public OrangeNotificationLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrangeNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrangeNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the binding controls the single addView; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.orange_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrangeNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These lookups serve only as presence checks: the found views are dropped, yet a missing
      // one still aborts binding and its ID appears in the message.
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.orangeNotificationText;
      TextView orangeNotificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orangeNotificationText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrangeNotificationLayoutBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
