/*
 * Binds the badge_icon_dark_text_view layout, a LinearLayout holding a ShapeableImageView icon and
 * a TextView. inflate creates the tree and passes it to bind. bind finds the icon and the text by
 * id and keeps the root twice, as rootView and as badgeContainer.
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

public final class BadgeIconDarkTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView badgeIcon;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final TextView badgeText;

  /**
   * When the binding is built by bind, rootView and badgeContainer are the same LinearLayout.
   */
  public BadgeIconDarkTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView badgeIcon, @NonNull LinearLayout badgeContainer,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeIconDarkTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeIconDarkTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. addView below attaches it when requested, so the
    // binding wraps the inflated root in both cases.
    View root = inflater.inflate(R.layout.badge_icon_dark_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeIconDarkTextViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBadgeIcon;
      ShapeableImageView badgeIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivBadgeIcon);
      if (badgeIcon == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check. A root of another
      // type fails the cast with ClassCastException.
      LinearLayout badgeContainer = (LinearLayout) rootView;

      // If the icon was found but this lookup fails, id is R.id.tvBadgeText and the message names
      // tvBadgeText.
      id = R.id.tvBadgeText;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBadgeText);
      if (badgeText == null) {
        break missingId;
      }

      return new BadgeIconDarkTextViewBinding((LinearLayout) rootView, badgeIcon, badgeContainer,
          badgeText);
    }
    // Reached only through a break from one of the two lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
