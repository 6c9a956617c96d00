/*
 * Validates the li_client_attachment layout and wraps its LinearLayout root. bind requires three
 * children, a ProgressBar, an AppCompatImageView and an included view, yet the returned object
 * exposes only the root, so callers must find those children themselves. The first missing id, in
 * the order checked, decides the error.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiClientAttachmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LiClientAttachmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LiClientAttachmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiClientAttachmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_client_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiClientAttachmentBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.messageLoading;
      ProgressBar messageLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (messageLoading == null) {
        break missingId;
      }

      id = R.id.messageNotCreated;
      AppCompatImageView messageNotCreated = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageNotCreated == null) {
        break missingId;
      }

      id = R.id.wChatFileInclude;
      // The included view is fetched as a plain View and handed to WChatFileBinding.bind on the
      // next step; any exception thrown there propagates out of this bind.
      View wChatFileInclude = ViewBindings.findChildViewById(rootView, id);
      if (wChatFileInclude == null) {
        break missingId;
      }
      WChatFileBinding.bind(wChatFileInclude);

      // Reaching here means every lookup succeeded; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new LiClientAttachmentBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
