/*
 * Binds the w_profile_item_with_button layout after it is added into a caller's parent, and
 * exposes a button, two images, a switch and three text views. inflate rejects a null parent,
 * inflates into it and passes the parent to bind. bind resolves eight child ids in order and
 * returns a binding only if all of them exist. Field names differ from the layout ids, so the
 * mapping in bind shows which view each field holds.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WProfileItemWithButtonBinding implements ViewBinding {
  public final View rootView;

  /**
   * Taken from the view with id contentFrame and cast to AppCompatButton.
   */
  public final AppCompatButton button;

  public final ImageView chevronIcon;

  public final ImageView logoIcon;

  public final SwitchCompat switchCompat;

  public final TextView additionalInfo;

  public final TextView description;

  public final TextView title;

  public WProfileItemWithButtonBinding(View rootView, AppCompatButton button,
      ImageView chevronIcon, ImageView logoIcon, SwitchCompat switchCompat,
      TextView additionalInfo, TextView description, TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.chevronIcon = chevronIcon;
    this.logoIcon = logoIcon;
    this.switchCompat = switchCompat;
    this.additionalInfo = additionalInfo;
    this.description = description;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WProfileItemWithButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_profile_item_with_button, parent);
    return WProfileItemWithButtonBinding.bind(parent);
  }

  public static WProfileItemWithButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // Any view found under contentFrame must be an AppCompatButton, or the cast fails with
      // ClassCastException before the null check.
      id = R.id.contentFrame;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // itemRoot, a CardView, must be present for the lookup to succeed but is not passed to the
      // constructor.
      id = R.id.itemRoot;
      CardView itemRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      // The remaining ids use snake_case: iv_chevron and iv_logo feed chevronIcon and logoIcon,
      // while tv_additional_info, tv_description and tv_title feed the three text fields.
      id = R.id.iv_chevron;
      ImageView ivChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      TextView tvAdditionalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WProfileItemWithButtonBinding(rootView, button, ivChevron, ivLogo, switchCompat,
          tvAdditionalInfo, tvDescription, tvTitle);
    }
    // This is reached only through break, and id names the first lookup that returned null, for
    // example tv_title if every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
