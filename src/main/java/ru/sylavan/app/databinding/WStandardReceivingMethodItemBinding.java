/*
 * Wraps the w_standard_receiving_method_item layout, whose root is a MaterialCardView holding an
 * icon and a title. bind casts the root first, then finds both children in order, throwing a
 * NullPointerException that names the first absent ID. The inflate overloads build the tree and
 * hand its root to bind.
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

public final class WStandardReceivingMethodItemBinding implements ViewBinding {
  public final MaterialCardView root;

  /**
   * Same object as root; bind passes the one cast card for both.
   */
  public final MaterialCardView rootCard;

  public final AppCompatImageView icon;

  public final TextView title;

  public WStandardReceivingMethodItemBinding(MaterialCardView root, MaterialCardView rootCard,
      AppCompatImageView icon, TextView title) {
    this.root = root;
    this.rootCard = rootCard;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static WStandardReceivingMethodItemBinding bind(View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any ID is checked.
    MaterialCardView rootCard = (MaterialCardView) rootView;
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WStandardReceivingMethodItemBinding(rootCard, rootCard, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WStandardReceivingMethodItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WStandardReceivingMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach stays false here so parent only lends layout params. The explicit addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.w_standard_receiving_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
