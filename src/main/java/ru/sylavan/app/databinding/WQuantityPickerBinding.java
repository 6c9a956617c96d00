/*
 * Binds the w_quantity_picker layout, placed inside a caller's parent, and exposes thirteen of its
 * views, among them an add-to-cart button and icon, increment and decrement images, a count
 * editor, quantity texts, a progress indicator and containers. inflate requires a non-null parent,
 * inflates the layout into it and gives that same parent to bind. bind resolves each id in a fixed
 * order and constructs the binding only when every one is found, so a layout that lacks any of
 * these ids makes both entry points throw.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;

import androidx.viewbinding.ViewBinding;

public final class WQuantityPickerBinding implements ViewBinding {
  /**
   * Points at the parent passed to inflate, or at whatever view bind received, so getRoot returns
   * that container.
   */
  public final View rootView;

  public final TextView addToCartButton;

  public final ImageView addToCartIcon;

  /**
   * bind casts the view at editTextCount to this type, so the layout must declare this class or a
   * subclass at that id.
   */
  public final UnfocusingEditText editTextCount;

  public final ImageView imageViewAdd;

  public final ImageView imageViewRemove;

  public final LinearLayout inputContainer;

  public final TextView maxQuantitySubtitle;

  public final TextView maxQuantityText;

  /**
   * Read from the id pbProgress; the field name and the id name differ here.
   */
  public final CircularProgressIndicator progress;

  /**
   * picker is itself a child found by id and is a different object from rootView.
   */
  public final ConstraintLayout picker;

  public final LinearLayout quantityInBasketView;

  /**
   * Field names drop the textView prefix: noAvailableButton comes from textViewNoAvailableButton
   * and uom from textViewUom.
   */
  public final TextView noAvailableButton;

  public final TextView uom;

  public WQuantityPickerBinding(View rootView, TextView addToCartButton,
      ImageView addToCartIcon, UnfocusingEditText editTextCount,
      ImageView imageViewAdd, ImageView imageViewRemove,
      LinearLayout inputContainer, TextView maxQuantitySubtitle,
      TextView maxQuantityText, CircularProgressIndicator progress,
      ConstraintLayout picker, LinearLayout quantityInBasketView,
      TextView noAvailableButton, TextView uom) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartIcon = addToCartIcon;
    this.editTextCount = editTextCount;
    this.imageViewAdd = imageViewAdd;
    this.imageViewRemove = imageViewRemove;
    this.inputContainer = inputContainer;
    this.maxQuantitySubtitle = maxQuantitySubtitle;
    this.maxQuantityText = maxQuantityText;
    this.progress = progress;
    this.picker = picker;
    this.quantityInBasketView = quantityInBasketView;
    this.noAvailableButton = noAvailableButton;
    this.uom = uom;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WQuantityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_quantity_picker, parent);
    return WQuantityPickerBinding.bind(parent);
  }

  public static WQuantityPickerBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step first stores the id and then looks it up; keeping id current is what lets the
      // code after the label report the exact missing view.
      id = R.id.addToCartButton;
      TextView addToCartButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.addToCartIcon;
      ImageView addToCartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addToCartIcon == null) {
        break missingId;
      }

      id = R.id.editTextCount;
      UnfocusingEditText editTextCount = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextCount == null) {
        break missingId;
      }

      id = R.id.imageViewAdd;
      ImageView imageViewAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.imageViewRemove;
      ImageView imageViewRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.maxQuantitySubtitle;
      TextView maxQuantitySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxQuantitySubtitle == null) {
        break missingId;
      }

      id = R.id.maxQuantityText;
      TextView maxQuantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxQuantityText == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // findChildViewById returns null when no descendant has the id, and the break then skips all
      // remaining lookups.
      CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.picker;
      ConstraintLayout picker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.quantityInBasketView;
      LinearLayout quantityInBasketView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quantityInBasketView == null) {
        break missingId;
      }

      id = R.id.textViewNoAvailableButton;
      TextView textViewNoAvailableButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNoAvailableButton == null) {
        break missingId;
      }

      id = R.id.textViewUom;
      TextView textViewUom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUom == null) {
        break missingId;
      }

      // Argument order must match the constructor: the last two arguments become noAvailableButton
      // and uom.
      return new WQuantityPickerBinding(rootView, addToCartButton, addToCartIcon, editTextCount,
          imageViewAdd, imageViewRemove, inputContainer, maxQuantitySubtitle, maxQuantityText,
          progress, picker, quantityInBasketView, textViewNoAvailableButton, textViewUom);
    }
    // For example, if only maxQuantityText is absent, id equals R.id.maxQuantityText here and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
