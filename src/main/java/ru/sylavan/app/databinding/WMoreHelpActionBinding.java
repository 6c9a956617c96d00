/*
 * Binds the help action layout, exposing start and end icons, a title and a CardView. bind tracks
 * the id under test in an int and checks the four ids in a fixed order. On the first miss it
 * converts that id to its resource name for the exception. inflate places the layout's views into
 * the parent and binds against it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreHelpActionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Resolved from moreHelpSmallActionCard, which is the last id checked in bind.
   */
  @NonNull
  public final CardView card;

  public WMoreHelpActionBinding(@NonNull View rootView, @NonNull AppCompatImageView endIcon,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatTextView title,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.title = title;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreHelpActionBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that after a break it still holds the id that failed. For
    // example, if only the title is absent, id equals R.id.moreHelpActionTitle when control
    // reaches the throw.
    int id;
    missingId: {
      id = R.id.moreHelpActionEndIcon;
      AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.moreHelpActionStartIcon;
      AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.moreHelpActionTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.moreHelpSmallActionCard;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      return new WMoreHelpActionBinding(rootView, endIcon, startIcon, title, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreHelpActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind searches this same parent afterwards, so it must exist before anything is inflated into
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_more_help_action, parent);
    return bind(parent);
  }
}
