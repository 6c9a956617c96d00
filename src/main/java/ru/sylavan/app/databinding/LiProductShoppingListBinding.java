/*
 * Holds typed references to the views of the shopping-list product row layout and builds them in
 * one of two ways. inflate creates the layout from R.layout.li_product_shopping_list and hands its
 * root to bind. bind takes an existing view tree, looks up each required child by id and passes
 * the found views to the constructor. The binding keeps no state beyond these final view
 * references, so one instance belongs to one inflated tree. If any required id is absent, bind
 * throws a NullPointerException naming that id rather than returning a partly filled binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

public final class LiProductShoppingListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as the swipe layout; bind casts the view it receives to this
   * type, so the layout's top-level element must be a SwipeRevealLayout.
   */
  public final SwipeRevealLayout rootView;

  public final AppCompatTextView availableFromDateText;

  public final AppCompatCheckBox checkbox;

  public final AppCompatImageView copyProductButton;

  public final AppCompatImageView deleteProductButton;

  public final ConstraintLayout foregroundView;

  public final AppCompatImageView minusButton;

  public final AppCompatImageView plusButton;

  public final AppCompatTextView productCount;

  public final AppCompatImageView productImage;

  public final AppCompatTextView productTitle;

  public final FrameLayout productUnavailableStub;

  public final AppCompatTextView tariffingPrice;

  /**
   * Stores the given views as they are and checks nothing, so callers other than bind must pass
   * non-null views from the same tree.
   */
  public LiProductShoppingListBinding(SwipeRevealLayout rootView,
      AppCompatTextView availableFromDateText,
      AppCompatCheckBox checkbox, AppCompatImageView copyProductButton,
      AppCompatImageView deleteProductButton, ConstraintLayout foregroundView,
      AppCompatImageView minusButton, AppCompatImageView plusButton,
      AppCompatTextView productCount, AppCompatImageView productImage,
      AppCompatTextView productTitle, FrameLayout productUnavailableStub,
      AppCompatTextView tariffingPrice) {
    this.rootView = rootView;
    this.availableFromDateText = availableFromDateText;
    this.checkbox = checkbox;
    this.copyProductButton = copyProductButton;
    this.deleteProductButton = deleteProductButton;
    this.foregroundView = foregroundView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.productCount = productCount;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.productUnavailableStub = productUnavailableStub;
    this.tariffingPrice = tariffingPrice;
  }

  /**
   * Satisfies ViewBinding with the narrower SwipeRevealLayout return type, so callers get the
   * swipe layout without a cast.
   */
  @Override
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and nothing is
   * attached.
   */
  public static LiProductShoppingListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is then called on it.
   */
  public static LiProductShoppingListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent but still return the inflated root itself; attaching inside inflate would
    // return the parent instead, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.li_product_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is missing; for
   * example, if checkbox is absent, id holds R.id.checkbox when the block is left, and the
   * exception names it.
   */
  public static LiProductShoppingListBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.availableFromDateText;
      AppCompatTextView availableFromDateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (availableFromDateText == null) {
        break missingId;
      }

      // changeCountContainer must be present for bind to succeed, although the binding keeps no
      // field for it.
      id = R.id.changeCountContainer;
      LinearLayout changeCountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeCountContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.copyProduct;
      AppCompatImageView copyProductButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyProductButton == null) {
        break missingId;
      }

      id = R.id.deleteProduct;
      AppCompatImageView deleteProductButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteProductButton == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      ConstraintLayout foregroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.minus;
      AppCompatImageView minusButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus;
      AppCompatImageView plusButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.productCount;
      AppCompatTextView productCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      AppCompatTextView productTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.productUnavailableStub;
      FrameLayout productUnavailableStub = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productUnavailableStub == null) {
        break missingId;
      }

      // The root is cast here, after twelve successful lookups, so a tree whose root is not a
      // SwipeRevealLayout fails with a ClassCastException only if all those children exist;
      // otherwise the missing-id exception comes first.
      SwipeRevealLayout rootView1 = (SwipeRevealLayout) rootView;

      id = R.id.tariffingPrice;
      AppCompatTextView tariffingPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tariffingPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields of the new binding are non-null.
      return new LiProductShoppingListBinding(rootView1,
          availableFromDateText, checkbox, copyProductButton, deleteProductButton, foregroundView,
          minusButton, plusButton, productCount, productImage, productTitle, productUnavailableStub,
          tariffingPrice);
    }
    // getResourceName turns the numeric id into its full package:id/name form, such as one ending
    // in id/minus, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
