/*
 * Binds the badge_right_bottom_corner_icon_view layout, whose root is a CardView holding the
 * ivRightBottomCornerBadgeIcon image. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing view to bind. bind checks the single required child and
 * wraps both views in the binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class BadgeRightBottomCornerIconViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivRightBottomCornerBadgeIcon;

  public BadgeRightBottomCornerIconViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivRightBottomCornerBadgeIcon) {
    this.rootView = rootView;
    this.ivRightBottomCornerBadgeIcon = ivRightBottomCornerBadgeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from the XML and the view is left
   * unattached for the caller to place.
   */
  @NonNull
  public static BadgeRightBottomCornerIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeRightBottomCornerIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_right_bottom_corner_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeRightBottomCornerIconViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRightBottomCornerBadgeIcon;
      ImageView ivRightBottomCornerBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomCornerBadgeIcon == null) {
        break missingId;
      }

      return new BadgeRightBottomCornerIconViewBinding((CardView) rootView,
          ivRightBottomCornerBadgeIcon);
    }
    // Reached only through the break above. getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
