/*
 * Binds the address_details_dialog layout. It is a ConstraintLayout holding text inputs for
 * entrance, flat, floor and intercom, a save-address switch, buttons, a loading view, a fullscreen
 * error view and two included sub-layouts. inflate builds the tree and passes it to bind. bind
 * looks up twenty ids in a fixed order, wraps the two included views in their own bindings, and
 * throws NullPointerException naming the first id not found. Five of the looked-up views have no
 * field, so they act only as required presence checks. The root is kept both as rootView and as
 * root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class AddressDetailsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id backNavigationButton, although it is typed as an ImageView.
   */
  @NonNull
  public final ImageView backNavigationImage;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final UnfocusingEditText entranceEditText;

  @NonNull
  public final UnfocusingEditText flatEditText;

  /**
   * Only the flat input's TextInputLayout is exposed. The entrance, floor and intercom layouts are
   * looked up but not stored.
   */
  @NonNull
  public final TextInputLayout flatLayout;

  @NonNull
  public final UnfocusingEditText floorEditText;

  @NonNull
  public final InfoView fullscreenErrorView;

  /**
   * Holds a nested binding rather than a View. bind wraps the included view with
   * DeliveryAddressLayoutBinding.bind, so its contents are reached through this object.
   */
  @NonNull
  public final DeliveryAddressLayoutBinding include;

  /**
   * Nested binding for the include_error_notification view, built by
   * ErrorNotificationLayoutBinding.bind.
   */
  @NonNull
  public final ErrorNotificationLayoutBinding includeErrorNotification;

  @NonNull
  public final UnfocusingEditText intercomEditText;

  @NonNull
  public final StandardLoadingView loadingView;

  /**
   * When built by bind, this is the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout saveAddressContainer;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final SwitchCompat switchSaveAddress;

  @NonNull
  public final View toolbarDelimiter;

  /**
   * Arguments follow the field order. include and includeErrorNotification must already be bound,
   * so a caller that bypasses bind has to build those nested bindings first.
   */
  public AddressDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backNavigationImage, @NonNull MaterialButton dismissButton,
      @NonNull UnfocusingEditText entranceEditText, @NonNull UnfocusingEditText flatEditText,
      @NonNull TextInputLayout flatLayout, @NonNull UnfocusingEditText floorEditText,
      @NonNull InfoView fullscreenErrorView, @NonNull DeliveryAddressLayoutBinding include,
      @NonNull ErrorNotificationLayoutBinding includeErrorNotification,
      @NonNull UnfocusingEditText intercomEditText, @NonNull StandardLoadingView loadingView,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout saveAddressContainer,
      @NonNull MaterialButton saveButton, @NonNull SwitchCompat switchSaveAddress,
      @NonNull View toolbarDelimiter) {
    this.rootView = rootView;
    this.backNavigationImage = backNavigationImage;
    this.dismissButton = dismissButton;
    this.entranceEditText = entranceEditText;
    this.flatEditText = flatEditText;
    this.flatLayout = flatLayout;
    this.floorEditText = floorEditText;
    this.fullscreenErrorView = fullscreenErrorView;
    this.include = include;
    this.includeErrorNotification = includeErrorNotification;
    this.intercomEditText = intercomEditText;
    this.loadingView = loadingView;
    this.root = root;
    this.saveAddressContainer = saveAddressContainer;
    this.saveButton = saveButton;
    this.switchSaveAddress = switchSaveAddress;
    this.toolbarDelimiter = toolbarDelimiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. addView below attaches the view when
    // attachToParent is true, and the binding wraps the inflated root either way.
    View root = inflater.inflate(R.layout.address_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailsDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, if both
    // saveButton and textView20 are gone, saveButton is named because it is searched first.
    missingId: {
      id = R.id.backNavigationButton;
      ImageView backNavigationImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backNavigationButton);
      if (backNavigationImage == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.dismissButton);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.entranceEditText;
      UnfocusingEditText entranceEditText = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, R.id.entranceEditText);
      if (entranceEditText == null) {
        break missingId;
      }

      // entranceRoot must exist for bind to succeed even though the binding keeps no reference to
      // it. The same holds for floorRoot, intercomRoot, textView20 and tv_save_address.
      id = R.id.entranceRoot;
      TextInputLayout entranceRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.entranceRoot);
      if (entranceRoot == null) {
        break missingId;
      }

      id = R.id.flatEditText;
      UnfocusingEditText flatEditText = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, R.id.flatEditText);
      if (flatEditText == null) {
        break missingId;
      }

      id = R.id.flatRoot;
      TextInputLayout flatLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.flatRoot);
      if (flatLayout == null) {
        break missingId;
      }

      id = R.id.floorEditText;
      UnfocusingEditText floorEditText = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, R.id.floorEditText);
      if (floorEditText == null) {
        break missingId;
      }

      id = R.id.floorRoot;
      TextInputLayout floorRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.floorRoot);
      if (floorRoot == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, R.id.fullscreenErrorView);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      // The null check comes first so that DeliveryAddressLayoutBinding.bind is handed only a view
      // that was found. The binding it returns is what gets stored, not the raw view.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      DeliveryAddressLayoutBinding binding_include;
      if (include == null) {
        break missingId;
      }
      binding_include = DeliveryAddressLayoutBinding.bind(include);

      id = R.id.include_error_notification;
      View includeErrorNotification = ViewBindings.findChildViewById(rootView, R.id.include_error_notification);
      ErrorNotificationLayoutBinding binding_includeErrorNotification;
      if (includeErrorNotification == null) {
        break missingId;
      }
      // The error notification include follows the same pattern: the view is found first, then
      // wrapped in its own binding.
      binding_includeErrorNotification = ErrorNotificationLayoutBinding.bind(includeErrorNotification);

      id = R.id.intercomEditText;
      UnfocusingEditText intercomEditText = (UnfocusingEditText) ViewBindings.findChildViewById(rootView, R.id.intercomEditText);
      if (intercomEditText == null) {
        break missingId;
      }

      id = R.id.intercomRoot;
      TextInputLayout intercomRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.intercomRoot);
      if (intercomRoot == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a ConstraintLayout fails the cast with
      // ClassCastException, rather than the NullPointerException used for absent ids.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.save_address_container;
      ConstraintLayout saveAddressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.save_address_container);
      if (saveAddressContainer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.switch_save_address;
      // A view under switch_save_address that is not a SwitchCompat fails this cast instead of
      // reaching the null check.
      SwitchCompat switchSaveAddress = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_save_address);
      if (switchSaveAddress == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView20);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.toolbarDelimiter;
      View toolbarDelimiter = ViewBindings.findChildViewById(rootView, R.id.toolbarDelimiter);
      if (toolbarDelimiter == null) {
        break missingId;
      }

      id = R.id.tv_save_address;
      TextView tvSaveAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save_address);
      if (tvSaveAddress == null) {
        break missingId;
      }

      // rootView and root are both the bound root, so the constructor receives it twice.
      return new AddressDetailsDialogBinding((ConstraintLayout) rootView, backNavigationImage,
          dismissButton, entranceEditText, flatEditText, flatLayout, floorEditText,
          fullscreenErrorView, binding_include, binding_includeErrorNotification, intercomEditText,
          loadingView, root, saveAddressContainer, saveButton, switchSaveAddress, toolbarDelimiter);
    }
    // Reached only by a break. getResourceName gives the package:id/entry form, for example
    // package:id/tv_save_address when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
