/*
 * Checks that the fr_add_card layout contains its required children and wraps its root. inflate
 * inflates the layout, attaches it to a parent only on request, and then calls bind. bind looks up
 * eighteen ids in order and throws on the first one missing. Unlike a full binding, it keeps none
 * of the found views, so the only thing it hands back is the NestedScrollView root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrAddCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the only view the binding holds.
   */
  public final NestedScrollView rootView;

  /**
   * Takes just the root, so any child view must be found again through getRoot by the caller.
   */
  public FrAddCardBinding(NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent-based layout params.
   */
  public static FrAddCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrAddCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below. This
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fr_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Acts as a validator: each lookup reassigns id first, so a break leaves id naming the absent
   * view. Every local found here is discarded once the root is wrapped.
   */
  public static FrAddCardBinding bind(View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.addBtn;
      // A view with a matching id but a different class makes this cast throw ClassCastException,
      // not the missing-view error.
      MaterialButton addBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.card;
      AppCompatEditText card = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      TextInputLayout cardRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatEditText code = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeRoot;
      TextInputLayout codeRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeRoot == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tv_card_error;
      TextView tvCardError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardError == null) {
        break missingId;
      }

      id = R.id.tv_card_number_description;
      TextView tvCardNumberDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberDescription == null) {
        break missingId;
      }

      id = R.id.tv_code_description;
      TextView tvCodeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.whereCardNumber;
      MaterialButton whereCardNumber = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (whereCardNumber == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups returned non-null. The root itself must be a
      // NestedScrollView, or this cast throws.
      return new FrAddCardBinding((NestedScrollView) rootView);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
