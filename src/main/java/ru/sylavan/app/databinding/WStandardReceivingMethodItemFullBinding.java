/*
 * Wraps the w_standard_receiving_method_item_full layout: a MaterialCardView root with start and
 * end icons, a title and a subtitle. bind casts the root, then looks up end_icon, start_icon,
 * subtitle and title in that order. The first one absent stops the search, and its resource name
 * goes into a NullPointerException. Both inflate overloads create the tree and send its root
 * through bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WStandardReceivingMethodItemFullBinding implements ViewBinding {
  public final MaterialCardView root;

  /**
   * Holds the same card as root; bind supplies one object for both.
   */
  public final MaterialCardView rootCard;

  public final AppCompatImageView endIcon;

  public final AppCompatImageView startIcon;

  public final TextView subtitle;

  public final TextView title;

  public WStandardReceivingMethodItemFullBinding(MaterialCardView root, MaterialCardView rootCard,
      AppCompatImageView endIcon, AppCompatImageView startIcon, TextView subtitle, TextView title) {
    this.root = root;
    this.rootCard = rootCard;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static WStandardReceivingMethodItemFullBinding bind(View rootView) {
    MaterialCardView rootCard = (MaterialCardView) rootView;
    int id;
    missingId: {
      // Layout IDs here use underscores while the fields use camel case, so end_icon fills endIcon
      // and start_icon fills startIcon. Renaming an ID in the layout changes the R constant used
      // here.
      id = R.id.end_icon;
      AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order matches the constructor: end icon before start icon, subtitle before title.
      // Swapping two views of the same type would compile but mix them up.
      return new WStandardReceivingMethodItemFullBinding(rootCard, rootCard,
          endIcon, startIcon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WStandardReceivingMethodItemFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WStandardReceivingMethodItemFullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w_standard_receiving_method_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
