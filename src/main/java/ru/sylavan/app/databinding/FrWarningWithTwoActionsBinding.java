/*
 * Binds R.layout.fr_warning_with_two_actions, whose root is a LinearLayout. Besides the root it
 * stores a title, a subtitle, an image, and horizontal and vertical variants of the button
 * container, the cancel button and the continue button. bind looks up ten ids in a fixed order and
 * stores nine of them; headerView must exist but is not kept. A missing child ends in a
 * NullPointerException naming its id, and a child of the wrong class ends in a ClassCastException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding refers to the views of one
 * inflated tree for as long as it exists.
 */
public final class FrWarningWithTwoActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBottomViewHorizontal;

  @NonNull
  public final LinearLayout buttonBottomViewVertical;

  @NonNull
  public final MaterialButton cancelButtonHorizontal;

  @NonNull
  public final MaterialButton cancelButtonVertical;

  @NonNull
  public final MaterialButton continueButtonHorizontal;

  @NonNull
  public final MaterialButton continueButtonVertical;

  @NonNull
  public final AppCompatImageView locationItem;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional and several share a type, including four MaterialButtons and two
   * LinearLayouts, so swapping two arguments still compiles but wires fields to the wrong views.
   */
  public FrWarningWithTwoActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBottomViewHorizontal,
      @NonNull LinearLayout buttonBottomViewVertical, @NonNull MaterialButton cancelButtonHorizontal,
      @NonNull MaterialButton cancelButtonVertical,
      @NonNull MaterialButton continueButtonHorizontal,
      @NonNull MaterialButton continueButtonVertical, @NonNull AppCompatImageView locationItem,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBottomViewHorizontal = buttonBottomViewHorizontal;
    this.buttonBottomViewVertical = buttonBottomViewVertical;
    this.cancelButtonHorizontal = cancelButtonHorizontal;
    this.cancelButtonVertical = cancelButtonVertical;
    this.continueButtonHorizontal = continueButtonHorizontal;
    this.continueButtonVertical = continueButtonVertical;
    this.locationItem = locationItem;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrWarningWithTwoActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrWarningWithTwoActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view because attachToRoot is false, so the return value is
    // the inflated root and not parent.
    View root = inflater.inflate(R.layout.fr_warning_with_two_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrWarningWithTwoActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both button containers absent, the message
      // names buttonBottomView_horizontal.
      id = R.id.buttonBottomView_horizontal;
      LinearLayout buttonBottomViewHorizontal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomViewHorizontal == null) {
        break missingId;
      }

      id = R.id.buttonBottomView_vertical;
      LinearLayout buttonBottomViewVertical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomViewVertical == null) {
        break missingId;
      }

      id = R.id.cancel_button_horizontal;
      MaterialButton cancelButtonHorizontal = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonHorizontal == null) {
        break missingId;
      }

      id = R.id.cancel_button_vertical;
      MaterialButton cancelButtonVertical = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonVertical == null) {
        break missingId;
      }

      id = R.id.continue_button_horizontal;
      MaterialButton continueButtonHorizontal = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButtonHorizontal == null) {
        break missingId;
      }

      id = R.id.continue_button_vertical;
      MaterialButton continueButtonVertical = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButtonVertical == null) {
        break missingId;
      }

      // headerView must be present and must be a FrameLayout or bind fails, even though the
      // constructor takes no header argument.
      id = R.id.headerView;
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.location_item;
      AppCompatImageView locationItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      // The root is cast here, after eight child lookups, so a root that is not a LinearLayout
      // raises ClassCastException only when those eight children exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; each horizontal and vertical pair is
      // passed side by side, in the same order as the parameters.
      return new FrWarningWithTwoActionsBinding(root,
          buttonBottomViewHorizontal, buttonBottomViewVertical, cancelButtonHorizontal,
          cancelButtonVertical, continueButtonHorizontal, continueButtonVertical, locationItem,
          subtitle, title);
    }
    // Turns the id recorded at the failed lookup into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
