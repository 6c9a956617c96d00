/*
 * Binds the badge_right_bottom_corner_purple_text_text layout, keeping its LinearLayout root along
 * with tvAdditionalBadgeText and tvMainBadgeText. The inflate overloads produce the view tree and
 * delegate to bind. bind looks the two text views up in that order and constructs the binding only
 * when both are found. A missing child raises NullPointerException naming the first absent ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class BadgeRightBottomCornerPurpleTextTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAdditionalBadgeText;

  @NonNull
  public final TextView tvMainBadgeText;

  public BadgeRightBottomCornerPurpleTextTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdditionalBadgeText, @NonNull TextView tvMainBadgeText) {
    this.rootView = rootView;
    this.tvAdditionalBadgeText = tvAdditionalBadgeText;
    this.tvMainBadgeText = tvMainBadgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeRightBottomCornerPurpleTextTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeRightBottomCornerPurpleTextTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_right_bottom_corner_purple_text_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeRightBottomCornerPurpleTextTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even if both children exist.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tvAdditionalBadgeText;
      TextView tvAdditionalBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalBadgeText == null) {
        break missingId;
      }

      // id is reassigned before each lookup, which lets the error path below name whichever view
      // was missing. For example, it names tvMainBadgeText when only that view is absent.
      id = R.id.tvMainBadgeText;
      TextView tvMainBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBadgeText == null) {
        break missingId;
      }

      return new BadgeRightBottomCornerPurpleTextTextBinding(rootView2, tvAdditionalBadgeText,
          tvMainBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
