/*
 * Binds the w_chat_file layout. inflate builds it, may attach it to a parent, and always routes
 * the root through bind. bind requires a preview image, a load image and a time text, in that
 * order, and then keeps only the FrameLayout root.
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

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WChatFileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WChatFileBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params;
    // addView follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.w_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WChatFileBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.filePreview;
      // A view with this id but not an AppCompatImageView fails the cast rather than reaching the
      // missing-view path.
      AppCompatImageView filePreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filePreview == null) {
        break missingId;
      }

      id = R.id.loadFile;
      AppCompatImageView loadFile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadFile == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a missing child is
      // reported before a root of the wrong type.
      return new WChatFileBinding((FrameLayout) rootView);
    }
    // For example, with only the time text absent, id is R.id.time here and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
