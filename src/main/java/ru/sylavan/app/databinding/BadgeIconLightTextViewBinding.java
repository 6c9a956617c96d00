/*
 * Binds the badge_icon_light_text_view layout, a LinearLayout that must contain ivBadgeIcon and
 * tvBadgeText. bind checks both children, but the binding exposes only the root.
 * BadgeIconDarkTextViewBinding, by contrast, also keeps the icon, text and container as fields.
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

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class BadgeIconLightTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is kept, so callers must find the icon and text under getRoot themselves.
   */
  public BadgeIconLightTextViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeIconLightTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeIconLightTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the binding always wraps
    // the layout root.
    View root = inflater.inflate(R.layout.badge_icon_light_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeIconLightTextViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // If ivBadgeIcon is absent, the method stops here and never searches for tvBadgeText. The
      // message then names ivBadgeIcon.
      id = R.id.ivBadgeIcon;
      ShapeableImageView ivBadgeIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivBadgeIcon);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tvBadgeText;
      TextView tvBadgeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBadgeText);
      if (tvBadgeText == null) {
        break missingId;
      }

      return new BadgeIconLightTextViewBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
