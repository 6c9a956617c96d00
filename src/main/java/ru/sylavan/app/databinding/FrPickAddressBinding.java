/*
 * Binds the pick-address layout, whose root is a ConstraintLayout holding a map, zoom and location
 * controls, a next button and a loading view. inflate creates the view tree and calls bind. bind
 * checks each listed child by id in a fixed order and either returns a binding or throws with the
 * first absent id. Fields are set once in the constructor and exposed as public finals.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

/**
 * The root and the views the pick-address screen uses are kept; the other child lookups in bind()
 * serve purely as an existence check on the layout.
 */
public final class FrPickAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView buttonZoomIn;

  @NonNull
  public final ImageView buttonZoomOut;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as MaterialCardView, matching the cast in bind, not as an ImageView.
   */
  @NonNull
  public final MaterialCardView ivMyLocation;

  @NonNull
  public final StandardLoadingView loadingView;

  /**
   * The map widget from the Yandex MapKit library, typed as its MapView so callers reach its API
   * without casting.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Takes the views in field order, root first; the call in bind must keep this order, since
   * several parameters share the ImageView type and a swap among them would still compile.
   */
  public FrPickAddressBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext, @NonNull ImageView buttonZoomIn, @NonNull ImageView buttonZoomOut, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivClose, @NonNull MaterialCardView ivMyLocation, @NonNull StandardLoadingView loadingView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.ivMyLocation = ivMyLocation;
    this.loadingView = loadingView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then attached by hand when
    // asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_pick_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Every listed child, including the map and loading views, must be present or this throws. The
   * first missing id in order is the one reported.
   */
  @NonNull
  public static FrPickAddressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can report it.
    int id;
    missingId: {
      // addressTextView, clearImageView and errorTextView are looked up only to confirm they
      // exist; none reaches a field.
      id = R.id.addressTextView;
      TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.button_zoom_in;
      ImageView buttonZoomIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomIn == null) {
        break missingId;
      }

      id = R.id.button_zoom_out;
      ImageView buttonZoomOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      id = R.id.clearImageView;
      ImageView clearImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      MaterialCardView ivMyLocation = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class raises ClassCastException
      // instead of the missing-view error.
      return new FrPickAddressBinding((ConstraintLayout) rootView, btnNext, buttonZoomIn, buttonZoomOut, constraintLayout, ivClose, ivMyLocation, loadingView, mapView);
    }
    // Example: with btn_next present but button_zoom_in absent, id is R.id.button_zoom_in at the
    // break, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
