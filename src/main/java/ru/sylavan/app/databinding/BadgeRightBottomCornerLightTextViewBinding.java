/*
 * Binds the badge_right_bottom_corner_light_text_view layout: a ConstraintLayout root plus its
 * tvBadgeText child, both exposed as final fields. The inflate overloads feed a fresh view tree
 * into bind. bind builds the binding only after finding tvBadgeText; otherwise it throws
 * NullPointerException with that ID's resource name.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class BadgeRightBottomCornerLightTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind constructs the binding only after confirming this child exists, so on that path the field
   * is never null.
   */
  @NonNull
  public final TextView tvBadgeText;

  public BadgeRightBottomCornerLightTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadgeText) {
    this.rootView = rootView;
    this.tvBadgeText = tvBadgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeRightBottomCornerLightTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeRightBottomCornerLightTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_right_bottom_corner_light_text_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeRightBottomCornerLightTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBadgeText;
      TextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      return new BadgeRightBottomCornerLightTextViewBinding((ConstraintLayout) rootView,
          tvBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
