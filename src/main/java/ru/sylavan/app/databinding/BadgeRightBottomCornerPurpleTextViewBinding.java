/*
 * Binds the badge_right_bottom_corner_purple_text_view layout: a ConstraintLayout root and its
 * tvBadgeText child. Either inflate overload builds the views and calls bind, and bind can also
 * adopt a view inflated elsewhere. Both routes throw NullPointerException naming tvBadgeText if
 * that child is not found.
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

public final class BadgeRightBottomCornerPurpleTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadgeText;

  public BadgeRightBottomCornerPurpleTextViewBinding(@NonNull ConstraintLayout rootView,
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
  public static BadgeRightBottomCornerPurpleTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeRightBottomCornerPurpleTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, so the returned view is
    // always the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.badge_right_bottom_corner_purple_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeRightBottomCornerPurpleTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBadgeText;
      TextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      return new BadgeRightBottomCornerPurpleTextViewBinding((ConstraintLayout) rootView,
          tvBadgeText);
    }
    // Runs only when the lookup above failed; id still holds R.id.tvBadgeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
