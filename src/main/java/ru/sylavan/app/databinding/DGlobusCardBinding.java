/*
 * Wraps the d_globus_card layout: a LinearLayout root with a call container, ccHint, ccImage,
 * ccPhone and a header. bind checks those five ids in that order and throws with the name of the
 * first missing one. Only the root is kept, and it is reached through getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DGlobusCardBinding implements ViewBinding {
  /**
   * The same object that bind received, after a cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  public DGlobusCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DGlobusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DGlobusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params; addView below does the attaching and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.d_globus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DGlobusCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups and the error path share id, which is set before each search, so a null result
    // leaves it naming the missing view.
    missingId: {
      id = R.id.callContainer;
      ConstraintLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.ccHint;
      AppCompatTextView ccHint = ViewBindings.findChildViewById(rootView, id);
      if (ccHint == null) {
        break missingId;
      }

      id = R.id.ccImage;
      AppCompatImageView ccImage = ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = R.id.ccPhone;
      AppCompatTextView ccPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccPhone == null) {
        break missingId;
      }

      // headerView is checked last, so a layout missing both a cc view and the header reports the
      // cc view.
      id = R.id.headerView;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new DGlobusCardBinding((LinearLayout) rootView);
    }
    // Converts the int id to text of the form package:id/entry for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
