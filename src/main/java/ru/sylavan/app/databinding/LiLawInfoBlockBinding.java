/*
 * Inflates li_law_info_block and binds a FrameLayout root to three of its children:
 * backgroundColor as a LinearLayout, lawInfoMessage as an AppCompatTextView and markerView as a
 * plain View. bind also requires a MaterialCardView with id infoBlockRoot but does not keep it.
 * Children are checked in the order backgroundColor, infoBlockRoot, lawInfoMessage, markerView,
 * and the first absent one is named in the thrown NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiLawInfoBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout backgroundColor;

  @NonNull
  public final AppCompatTextView lawInfoMessage;

  @NonNull
  public final View markerView;

  /**
   * Stores the views as passed with no checks; bind is the path that ensures each is present and
   * of the declared type.
   */
  public LiLawInfoBlockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout backgroundColor, @NonNull AppCompatTextView lawInfoMessage,
      @NonNull View markerView) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.lawInfoMessage = lawInfoMessage;
    this.markerView = markerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiLawInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiLawInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned View as the inflated root for bind; addView then attaches
    // it when asked, requiring parent to be non-null.
    View root = inflater.inflate(R.layout.li_law_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiLawInfoBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.backgroundColor;
      LinearLayout backgroundColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.infoBlockRoot;
      // Checked only for presence and type; a layout without infoBlockRoot fails here even though
      // the binding never exposes it.
      MaterialCardView infoBlockRoot = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (infoBlockRoot == null) {
        break missingId;
      }

      id = R.id.lawInfoMessage;
      AppCompatTextView lawInfoMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lawInfoMessage == null) {
        break missingId;
      }

      id = R.id.markerView;
      View markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      return new LiLawInfoBlockBinding((FrameLayout) rootView, backgroundColor, lawInfoMessage,
          markerView);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in these resources, in
    // which case that exception propagates instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
