/*
 * Binds the w_choose_source_dialog layout to two StandardItemView fields, selectFromStorage and
 * takePhoto, over a LinearLayout root. bind first requires a FrameLayout header, then the two
 * items. The header is only checked for presence and is not stored.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

import androidx.viewbinding.ViewBinding;

public final class WChooseSourceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StandardItemView selectFromStorage;

  @NonNull
  public final StandardItemView takePhoto;

  /**
   * Takes views that are already located. bind is the path that checks they exist, so a direct
   * caller must supply non-null views itself.
   */
  public WChooseSourceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull StandardItemView selectFromStorage, @NonNull StandardItemView takePhoto) {
    this.rootView = rootView;
    this.selectFromStorage = selectFromStorage;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WChooseSourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WChooseSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.w_choose_source_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WChooseSourceDialogBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      // Checked first, so a layout missing both the header and an item reports the header.
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.selectFromStorage;
      StandardItemView selectFromStorage = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectFromStorage == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      StandardItemView takePhoto = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new WChooseSourceDialogBinding((LinearLayout) rootView, selectFromStorage, takePhoto);
    }
    // If takePhoto alone is missing, id is R.id.takePhoto here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
