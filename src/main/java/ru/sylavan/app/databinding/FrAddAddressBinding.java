/*
 * Checks and binds the views of the fr_add_address layout for the add-address screen. The inflate
 * overloads inflate the layout, attach it to a parent only when asked, and then hand the root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name. When every lookup succeeds, it passes a subset
 * of the found views to the constructor. The final fields then give callers typed access without
 * further lookups.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

/**
 * Binding for the fr_add_address layout: clickableMap, divider and the views the add-address screen
 * uses are kept as fields; bind() still requires every listed child to exist before it builds an instance.
 */
public final class FrAddAddressBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast in bind; getRoot returns this same instance, so it is the
   * view to put on screen or return from a fragment.
   */
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific API from this field.
   */
  public final View clickableMap;

  public final View divider;

  public final MaterialButton btnSave;

  public final AppCompatEditText etAddressName;

  public final AppCompatEditText etApartment;

  public final AppCompatEditText etComment;

  public final AppCompatEditText etEntrance;

  public final AppCompatEditText etFloor;

  public final AppCompatEditText etIntercom;

  /**
   * Declared as a TextView, not an edit text, so only TextView methods are available here despite
   * the field's name.
   */
  public final TextView etAddress;

  public final ImageView ivBack;

  public final ImageView ivClear;

  public final StandardLoadingView loadingView;

  public final MapView mapView;

  public final ImageView nextIv;

  public final TextView tvAddress;

  public final TextView tvAddressInfo;

  public final TextView tvTitle;

  /**
   * Arguments are positional, and many share a type: six AppCompatEditText, four TextView, three
   * ImageView and two plain View. A swapped pair therefore still compiles, so keep this order in
   * step with the call at the end of bind.
   */
  public FrAddAddressBinding(ConstraintLayout rootView,
      View clickableMap, View divider, MaterialButton btnSave, AppCompatEditText etAddressName, AppCompatEditText etApartment, AppCompatEditText etComment, AppCompatEditText etEntrance, AppCompatEditText etFloor, AppCompatEditText etIntercom, TextView etAddress, ImageView ivBack, ImageView ivClear, StandardLoadingView loadingView, MapView mapView, ImageView nextIv, TextView tvAddress, TextView tvAddressInfo, TextView tvTitle) {
    this.rootView = rootView;
    this.clickableMap = clickableMap;
    this.divider = divider;
    this.btnSave = btnSave;
    this.etAddressName = etAddressName;
    this.etApartment = etApartment;
    this.etComment = etComment;
    this.etEntrance = etEntrance;
    this.etFloor = etFloor;
    this.etIntercom = etIntercom;
    this.etAddress = etAddress;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.loadingView = loadingView;
    this.mapView = mapView;
    this.nextIv = nextIv;
    this.tvAddress = tvAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent-based layout params are
   * applied to it.
   */
  public static FrAddAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrAddAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching happens on the next lines, so parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fr_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so on a break id still holds the id that was not
   * found. For example, if et_floor is absent, the earlier lookups pass and id is R.id.et_floor
   * when control reaches the throw.
   */
  public static FrAddAddressBinding bind(View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    // The labeled block acts as a forward jump: any break skips the constructor call and lands on
    // the error path after the block.
    missingId: {
      // btn_cancel is only checked for presence; it is not passed to the constructor, so the
      // binding has no field for it, though its absence still makes bind fail.
      id = R.id.btn_cancel;
      // The cast throws ClassCastException if a view with this id exists but has another type, so
      // the layout's widget types must match these casts.
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // card_map and cl_address, like btn_cancel, are required but not kept as fields.
      id = R.id.card_map;
      CardView cardMap = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clickable_map;
      View clickableMap = ViewBindings.findChildViewById(rootView, id);
      if (clickableMap == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_name;
      AppCompatEditText etAddressName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.et_apartment;
      AppCompatEditText etApartment = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etApartment == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_entrance;
      AppCompatEditText etEntrance = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEntrance == null) {
        break missingId;
      }

      id = R.id.et_floor;
      AppCompatEditText etFloor = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.et_intercom;
      AppCompatEditText etIntercom = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etIntercom == null) {
        break missingId;
      }

      // The six input_* TextInputLayout wrappers are checked in turn but not stored; only their
      // inner edit texts are exposed.
      id = R.id.input_address_name;
      TextInputLayout inputAddressName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputAddressName == null) {
        break missingId;
      }

      id = R.id.input_apartment;
      TextInputLayout inputApartment = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputApartment == null) {
        break missingId;
      }

      id = R.id.input_comment;
      TextInputLayout inputComment = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.input_entrance;
      TextInputLayout inputEntrance = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputEntrance == null) {
        break missingId;
      }

      id = R.id.input_floor;
      TextInputLayout inputFloor = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputFloor == null) {
        break missingId;
      }

      id = R.id.input_intercom;
      TextInputLayout inputIntercom = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputIntercom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      id = R.id.nextIv;
      ImageView nextIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all twenty-six lookups returned non-null, so the stored fields are
      // never null.
      return new FrAddAddressBinding((ConstraintLayout) rootView, clickableMap, divider, btnSave, etAddressName, etApartment, etComment, etEntrance, etFloor, etIntercom, etAddress, ivBack, ivClear, loadingView, mapView, nextIv, tvAddress, tvAddressInfo, tvTitle);
    }
    // id is the one that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
