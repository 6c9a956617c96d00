/*
 * Checks and binds the views of the fr_add_payment_card layout, used for entering card details.
 * inflate inflates the layout, attaches it to a parent only on request, and then calls bind. bind
 * looks up eighteen ids in order and throws at the first one missing. It stores fourteen of the
 * found views plus the root, under field names that differ from their ids. The rest are required
 * to exist but are not exposed.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrAddPaymentCardBinding implements ViewBinding {
  /**
   * The inflated root, cast in bind and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton addButton;

  public final AppCompatCheckBox saveCardCheckBox;

  /**
   * The card-number field is a plain AppCompatEditText, while the other three text fields are
   * UnfocusingEditText. Code that needs that subclass's behaviour only gets it on cvvCodeEditText,
   * expirationDateEditText and fioEditText.
   */
  public final AppCompatEditText cardNumberEditText;

  public final UnfocusingEditText cvvCodeEditText;

  public final UnfocusingEditText expirationDateEditText;

  public final UnfocusingEditText fioEditText;

  public final TextInputLayout cardNumberLayout;

  public final TextInputLayout cvvCodeLayout;

  public final TextInputLayout expirationDateLayout;

  public final TextInputLayout fioLayout;

  public final ImageView backIcon;

  public final ImageView infoIcon;

  public final StandardLoadingView loadingView;

  public final View separator;

  /**
   * Parameters are positional, with four TextInputLayout, three UnfocusingEditText and two
   * ImageView arguments. Swapping two of the same type compiles silently, so the order must match
   * the call in bind.
   */
  public FrAddPaymentCardBinding(ConstraintLayout rootView,
      AppCompatButton addButton, AppCompatCheckBox saveCardCheckBox,
      AppCompatEditText cardNumberEditText, UnfocusingEditText cvvCodeEditText,
      UnfocusingEditText expirationDateEditText, UnfocusingEditText fioEditText,
      TextInputLayout cardNumberLayout, TextInputLayout cvvCodeLayout,
      TextInputLayout expirationDateLayout, TextInputLayout fioLayout,
      ImageView backIcon, ImageView infoIcon,
      StandardLoadingView loadingView, View separator) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.saveCardCheckBox = saveCardCheckBox;
    this.cardNumberEditText = cardNumberEditText;
    this.cvvCodeEditText = cvvCodeEditText;
    this.expirationDateEditText = expirationDateEditText;
    this.fioEditText = fioEditText;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvCodeLayout = cvvCodeLayout;
    this.expirationDateLayout = expirationDateLayout;
    this.fioLayout = fioLayout;
    this.backIcon = backIcon;
    this.infoIcon = infoIcon;
    this.loadingView = loadingView;
    this.separator = separator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-based layout params.
   */
  public static FrAddPaymentCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrAddPaymentCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attachment follows separately. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fr_add_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before every lookup, so after a break it names the view that was absent.
   * Field names come from the local names here, not from the ids; for example, btn_add becomes
   * addButton and iv_info becomes infoIcon.
   */
  public static FrAddPaymentCardBinding bind(View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_add;
      // The cast throws ClassCastException if the view under this id exists with another class, so
      // layout widget types must match.
      AppCompatButton addButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.chb_save_card;
      AppCompatCheckBox saveCardCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckBox == null) {
        break missingId;
      }

      // cvv_date_container is required for bind to succeed but is not passed on, so no field
      // exposes it.
      id = R.id.cvv_date_container;
      ConstraintLayout cvvDateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvvDateContainer == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      AppCompatEditText cardNumberEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.et_cvv_code;
      UnfocusingEditText cvvCodeEditText = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, id);
      if (cvvCodeEditText == null) {
        break missingId;
      }

      id = R.id.et_expiration_date;
      UnfocusingEditText expirationDateEditText = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, id);
      if (expirationDateEditText == null) {
        break missingId;
      }

      id = R.id.et_fio;
      UnfocusingEditText fioEditText = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, id);
      if (fioEditText == null) {
        break missingId;
      }

      id = R.id.input_card_number;
      TextInputLayout cardNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.input_cvv_code;
      TextInputLayout cvvCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvvCodeLayout == null) {
        break missingId;
      }

      id = R.id.input_expiration_date;
      TextInputLayout expirationDateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLayout == null) {
        break missingId;
      }

      id = R.id.input_fio;
      TextInputLayout fioLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fioLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // tv_info, tv_title and webViewContainer, from here to the end of the block, are likewise
      // only checked for presence.
      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument order here is what maps each
      // found view to its field.
      return new FrAddPaymentCardBinding((ConstraintLayout) rootView, addButton, saveCardCheckBox,
          cardNumberEditText, cvvCodeEditText, expirationDateEditText, fioEditText, cardNumberLayout,
          cvvCodeLayout, expirationDateLayout, fioLayout, backIcon, infoIcon, loadingView,
          separator);
    }
    // Turns the failing id into a resource name for the exception message, so callers never get a
    // partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
