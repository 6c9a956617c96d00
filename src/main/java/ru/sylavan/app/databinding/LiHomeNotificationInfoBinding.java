/*
 * Inflates li_home_notification_info and binds a FrameLayout root plus the ComposeView found
 * beneath it, giving callers a direct reference to that view. inflate inflates without attaching
 * and then calls bind, which resolves the ComposeView by id and throws if it is absent. The
 * returned binding holds references to both views.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiHomeNotificationInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled by bind from a child lookup, so it is always a view below the root, never the root
   * itself, since ViewBindings.findChildViewById skips the root.
   */
  @NonNull
  public final ComposeView composeView;

  public LiHomeNotificationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHomeNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHomeNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_home_notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHomeNotificationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new LiHomeNotificationInfoBinding((FrameLayout) rootView, composeView);
    }
    // Turns the numeric id into its full resource name, so a missing composeView gives a message
    // ending in id/composeView; getResourceName itself throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
