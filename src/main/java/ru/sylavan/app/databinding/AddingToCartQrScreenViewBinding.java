/*
 * Binds the adding_to_cart_qr_screen_view layout, whose views are inflated directly into a parent
 * supplied by the caller rather than under a root of their own. inflate adds them to parent and
 * then binds parent itself, so rootView is that parent and every lookup searches its children.
 * bind requires nine ids in a fixed order and exposes eight of them as fields alongside the root.
 * If an id is not found, it throws NullPointerException naming the first such id.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;

public final class AddingToCartQrScreenViewBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class, because it holds whatever parent the caller
   * gave to inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout counterContainer;

  @NonNull
  public final UnfocusingEditText editTextCount;

  @NonNull
  public final FrameLayout goodsNotAvailableContainer;

  @NonNull
  public final TextView goodsNotAvailableText;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final TextView uniqueIdText;

  @NonNull
  public final TextView uomText;

  public AddingToCartQrScreenViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout counterContainer, @NonNull UnfocusingEditText editTextCount,
      @NonNull FrameLayout goodsNotAvailableContainer, @NonNull TextView goodsNotAvailableText,
      @NonNull ImageView minusImage, @NonNull ImageView plusImage,
      @NonNull TextView uniqueIdText, @NonNull TextView uomText) {
    this.rootView = rootView;
    this.counterContainer = counterContainer;
    this.editTextCount = editTextCount;
    this.goodsNotAvailableContainer = goodsNotAvailableContainer;
    this.goodsNotAvailableText = goodsNotAvailableText;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.uniqueIdText = uniqueIdText;
    this.uomText = uomText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate variant without a parent: the views must be added to a container, so
   * parent is mandatory.
   */
  @NonNull
  public static AddingToCartQrScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, with its name in the message, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to parent.
    // Binding parent afterwards lets bind find those views among its children.
    inflater.inflate(R.layout.adding_to_cart_qr_screen_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AddingToCartQrScreenViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.counterContainer;
      ConstraintLayout counterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.counterContainer);
      if (counterContainer == null) {
        break missingId;
      }

      // Several field names differ from their ids: editTextCount is editText_count,
      // goodsNotAvailableContainer is goodsNotAvailable, minusImage and plusImage are
      // imageView_minus and imageView_plus, uniqueIdText is someUniqueId, and uomText is
      // textView_uom.
      id = R.id.editText_count;
      UnfocusingEditText editTextCount = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, R.id.editText_count);
      if (editTextCount == null) {
        break missingId;
      }

      id = R.id.goodsNotAvailable;
      FrameLayout goodsNotAvailableContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.goodsNotAvailable);
      if (goodsNotAvailableContainer == null) {
        break missingId;
      }

      id = R.id.goodsNotAvailableText;
      TextView goodsNotAvailableText = (TextView) ViewBindings.findChildViewById(rootView, R.id.goodsNotAvailableText);
      if (goodsNotAvailableText == null) {
        break missingId;
      }

      id = R.id.imageView_minus;
      ImageView minusImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_minus);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.imageView_plus;
      ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_plus);
      if (plusImage == null) {
        break missingId;
      }

      // inputContainer must be present for bind to succeed, but no field keeps it. If it is
      // removed from the layout, bind throws with this id.
      id = R.id.inputContainer;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.inputContainer);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.someUniqueId;
      TextView uniqueIdText = (TextView) ViewBindings.findChildViewById(rootView, R.id.someUniqueId);
      if (uniqueIdText == null) {
        break missingId;
      }

      id = R.id.textView_uom;
      TextView uomText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_uom);
      if (uomText == null) {
        break missingId;
      }

      return new AddingToCartQrScreenViewBinding(rootView, counterContainer, editTextCount,
          goodsNotAvailableContainer, goodsNotAvailableText, minusImage, plusImage, uniqueIdText,
          uomText);
    }
    // Reached only through a break, with id naming the lookup that returned null. For example, id
    // is R.id.textView_uom when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
