/*
 * Binds the w_search_view layout inserted into a caller's parent and exposes two icons and a title
 * text. inflate rejects a null parent, inflates into it and calls bind with that parent. bind
 * requires four child ids, including a search icon it does not keep, and reports the first one
 * missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WSearchViewBinding implements ViewBinding {
  public final View rootView;

  /**
   * Filled from the id aISearchIcon, whose capitalisation differs from the field name.
   */
  public final ImageView aiSearchIcon;

  public final ImageView scannerIcon;

  /**
   * Filled from the view with id searchTitle.
   */
  public final TextView title;

  public WSearchViewBinding(View rootView, ImageView aiSearchIcon, ImageView scannerIcon,
      TextView title) {
    this.rootView = rootView;
    this.aiSearchIcon = aiSearchIcon;
    this.scannerIcon = scannerIcon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_search_view, parent);
    return WSearchViewBinding.bind(parent);
  }

  /**
   * Lookups stop at the first null, so each call reports only one missing id even when several are
   * absent.
   */
  public static WSearchViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.aISearchIcon;
      ImageView aISearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aISearchIcon == null) {
        break missingId;
      }

      id = R.id.scannerIcon;
      ImageView scannerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scannerIcon == null) {
        break missingId;
      }

      // searchIcon must be present for binding to succeed, though no field holds it.
      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // Constructor order is root, aISearchIcon, scannerIcon, searchTitle, matching the field
      // order.
      return new WSearchViewBinding(rootView, aISearchIcon, scannerIcon, searchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
