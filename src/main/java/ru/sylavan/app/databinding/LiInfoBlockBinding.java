/*
 * Inflates li_info_block and verifies that its FrameLayout root contains ten required children,
 * from backgroundColorLayout through infoTitle, checked in a fixed order. Of those children only
 * closeButtonHover is kept in the binding; the rest are cast to enforce their types and then
 * dropped. bind is the only path that checks them, and it reports just the first missing id.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiInfoBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as a plain View with no narrower type; bind fills it from the child with id
   * closeButtonHover.
   */
  @NonNull
  public final View closeButtonHover;

  /**
   * Parameter order is closeButtonHover first and rootView second, the reverse of the field order;
   * both are stored without checks.
   */
  public LiInfoBlockBinding(@NonNull View closeButtonHover, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.closeButtonHover = closeButtonHover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiInfoBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.backgroundColorLayout;
      ConstraintLayout backgroundColorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonHover;
      View closeButtonHover = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonHover == null) {
        break missingId;
      }

      id = R.id.guideline;
      // guideline must be a ConstraintLayout Guideline; it is required like any other child, so
      // removing it from the layout makes bind throw.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icChevron;
      ImageView icChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      ImageView iconBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.infoBlockRoot;
      // infoBlockRoot is found beneath the root, so it is a descendant MaterialCardView, not the
      // FrameLayout returned by getRoot().
      MaterialCardView infoBlockRoot = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (infoBlockRoot == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      AppCompatTextView infoMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if
      // li_info_block's root is not a FrameLayout.
      return new LiInfoBlockBinding(closeButtonHover, (FrameLayout) rootView);
    }
    // Example: if icon and infoTitle are both absent, id holds R.id.icon when the break fires, so
    // only icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
