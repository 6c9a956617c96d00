/*
 * Binds the badge_under_price_view layout, exposing its LinearLayout root, the ivBadgeIcon image
 * and the tvBadgeText label. The inflate overloads create the views and pass them to bind. bind
 * finds ivBadgeIcon and then tvBadgeText, and throws NullPointerException naming the first one
 * missing. llContainer is not looked up: it is the root itself under a second name.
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

import com.google.android.material.imageview.ShapeableImageView;

import ru.sylavan.app.R;

public final class BadgeUnderPriceViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivBadgeIcon;

  /**
   * Same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvBadgeText;

  public BadgeUnderPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivBadgeIcon, @NonNull LinearLayout llContainer,
      @NonNull TextView tvBadgeText) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.llContainer = llContainer;
    this.tvBadgeText = tvBadgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeUnderPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeUnderPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_under_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeUnderPriceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBadgeIcon;
      ShapeableImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      // There is no lookup for llContainer; the root is cast and reused. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, after ivBadgeIcon was found.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvBadgeText;
      TextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      return new BadgeUnderPriceViewBinding((LinearLayout) rootView, ivBadgeIcon, llContainer,
          tvBadgeText);
    }
    // Example: if ivBadgeIcon is present but tvBadgeText is not, id holds R.id.tvBadgeText and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
