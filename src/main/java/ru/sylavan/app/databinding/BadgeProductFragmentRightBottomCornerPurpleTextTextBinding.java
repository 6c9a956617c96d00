/*
 * Wraps the badge_product_fragment_right_bottom_corner_purple_text_text layout in a binding whose
 * only field is its LinearLayout root. The inflate overloads build the view tree and pass it to
 * bind. bind looks up tvAdditionalBadgeText and then tvMainBadgeText, and builds the binding only
 * when both exist. The two text views are checked for presence but not kept, so callers reach them
 * through the root.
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

public final class BadgeProductFragmentRightBottomCornerPurpleTextTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BadgeProductFragmentRightBottomCornerPurpleTextTextBinding(
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeProductFragmentRightBottomCornerPurpleTextTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeProductFragmentRightBottomCornerPurpleTextTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_product_fragment_right_bottom_corner_purple_text_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeProductFragmentRightBottomCornerPurpleTextTextBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any ID is
      // checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tvAdditionalBadgeText;
      TextView tvAdditionalBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalBadgeText == null) {
        break missingId;
      }

      id = R.id.tvMainBadgeText;
      TextView tvMainBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBadgeText == null) {
        break missingId;
      }

      return new BadgeProductFragmentRightBottomCornerPurpleTextTextBinding(rootView2);
    }
    // id still holds the lookup that failed. If only tvMainBadgeText is absent, the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
