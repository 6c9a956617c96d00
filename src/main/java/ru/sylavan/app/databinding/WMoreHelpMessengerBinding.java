/*
 * Binds one messenger entry, exposing its icon and the CardView found under moreHelpMessengerRoot.
 * bind checks the icon first, then the card, and throws with the first missing id's name. inflate
 * puts the layout into a parent and binds that parent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreHelpMessengerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Despite its id, this card is a descendant of rootView located by search, not rootView itself.
   */
  @NonNull
  public final CardView card;

  public WMoreHelpMessengerBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreHelpMessengerBinding bind(@NonNull View rootView) {
    String missingId;
    // Example: if the layout lacks the icon, the card is never looked up and the message names
    // moreHelpMessengerIcon.
    missingId: {
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.moreHelpMessengerIcon);
      if (icon == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpMessengerIcon);
        break missingId;
      }
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.moreHelpMessengerRoot);
      if (card == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpMessengerRoot);
        break missingId;
      }
      return new WMoreHelpMessengerBinding(rootView, icon, card);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreHelpMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent, so getRoot later returns that parent.
    inflater.inflate(R.layout.w_more_help_messenger, parent);
    return bind(parent);
  }
}
