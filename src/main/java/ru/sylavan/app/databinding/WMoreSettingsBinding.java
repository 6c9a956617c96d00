/*
 * Binds the views of the w_more_settings layout: inflate adds the layout's content into a given
 * parent and then hands that parent to bind, which looks up three required child views by id and
 * fails on the first one absent. Only the root and the theme item are kept on the resulting
 * object; the card and title must be present but are not stored.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

import androidx.viewbinding.ViewBinding;

public final class WMoreSettingsBinding implements ViewBinding {
  public final View rootView;

  public final StandardItemView moreSettingsThemeItem;

  public WMoreSettingsBinding(View rootView, StandardItemView moreSettingsThemeItem) {
    this.rootView = rootView;
    this.moreSettingsThemeItem = moreSettingsThemeItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WMoreSettingsBinding bind(View rootView) {
    int id;
    // The label lets each failed lookup jump past the return, while id still holds the id that
    // failed, so the error after the block can name it.
    missingId: {
      id = R.id.cardTheme;
      LinearLayout cardTheme = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardTheme == null) {
        break missingId;
      }

      id = R.id.moreSettingsThemeItem;
      StandardItemView moreSettingsThemeItem = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsThemeItem == null) {
        break missingId;
      }

      id = R.id.moreSettingsTitle;
      AppCompatTextView moreSettingsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsTitle == null) {
        break missingId;
      }

      return new WMoreSettingsBinding(rootView, moreSettingsThemeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WMoreSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views are attached to it, which is why bind receives
    // parent rather than a new root.
    inflater.inflate(R.layout.w_more_settings, parent);
    return WMoreSettingsBinding.bind(parent);
  }
}
