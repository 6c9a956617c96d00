/*
 * Binds the cart row layout. inflate creates R.layout.row_cart_layout, and bind finds twelve child
 * views beneath the ConstraintLayout root and keeps them in public final fields, so callers reach
 * each widget without searching again. Both inflate overloads end in bind, which is also the entry
 * point for a view that was inflated elsewhere. The notification area is wrapped in its own
 * NotificationLayoutBinding rather than stored as a plain view. bind either returns a binding with
 * every field set or throws, naming the first id that could not be found.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.PriceView;
import ru.sylavan.app.presentation.custom.view.AddToCartButton;
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText;

import androidx.viewbinding.ViewBinding;

public final class RowCartLayoutBinding implements ViewBinding {
  /**
   * Top-level view that getRoot returns. bind obtains it by casting the view it is given, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final BaseOrderEditText baseOrderEditText;

  /**
   * Filled from the view with id imageView_delete. The field name does not match that id.
   */
  @NonNull
  public final ImageView deleteImage;

  /**
   * Filled from id imageView_favorite, although the view must be an AppCompatCheckBox for the cast
   * in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox favoriteCheckBox;

  @NonNull
  public final ShapeableImageView previewImage;

  /**
   * Holds a nested binding, not a View. bind finds the child with id notificationLayout and passes
   * it to NotificationLayoutBinding.bind, so that layout's own children are reached through this
   * field.
   */
  @NonNull
  public final NotificationLayoutBinding notificationLayout;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final TextView promotionDescription;

  /**
   * Filled from the view with id promotionDescriptionNotification. The field name does not match
   * that id.
   */
  @NonNull
  public final LinearLayout promotionDescriptionContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView weightText;

  /**
   * Stores the views exactly as given, with no checks. Only bind guarantees that each argument was
   * really found, so code that calls this constructor directly must supply non-null views itself.
   */
  public RowCartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartButton addToCartButton, @NonNull BaseOrderEditText baseOrderEditText,
      @NonNull ImageView deleteImage, @NonNull AppCompatCheckBox favoriteCheckBox,
      @NonNull ShapeableImageView previewImage,
      @NonNull NotificationLayoutBinding notificationLayout, @NonNull PriceView priceView,
      @NonNull TextView promotionDescription, @NonNull LinearLayout promotionDescriptionContainer,
      @NonNull TextView nameText, @NonNull View view2, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.baseOrderEditText = baseOrderEditText;
    this.deleteImage = deleteImage;
    this.favoriteCheckBox = favoriteCheckBox;
    this.previewImage = previewImage;
    this.notificationLayout = notificationLayout;
    this.priceView = priceView;
    this.promotionDescription = promotionDescription;
    this.promotionDescriptionContainer = promotionDescriptionContainer;
    this.nameText = nameText;
    this.view2 = view2;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and not attached. The layout_* attributes on
    // the root element cannot become LayoutParams without a parent, so whoever adds the view later
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets parent produce matching LayoutParams, while
    // attaching is left to the flag below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.row_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path after it. Each break
    // follows an assignment to id, so id then holds the id that was missing.
    missingId: {
      id = R.id.addToCartButton;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. The cast assumes that a matched view has the declared class.
      AddToCartButton addToCartButton = (AddToCartButton) ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.baseOrderEditText;
      BaseOrderEditText baseOrderEditText = (BaseOrderEditText) ViewBindings.findChildViewById(rootView, id);
      if (baseOrderEditText == null) {
        break missingId;
      }

      id = R.id.imageView_delete;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imageView_favorite;
      AppCompatCheckBox favoriteCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckBox == null) {
        break missingId;
      }

      id = R.id.imageView_preview;
      ShapeableImageView previewImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always receives an existing
      // view.
      NotificationLayoutBinding binding_notificationLayout = NotificationLayoutBinding.bind(notificationLayout);

      id = R.id.priceView;
      PriceView priceView = (PriceView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.promotionDescription;
      TextView promotionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotionDescriptionNotification;
      LinearLayout promotionDescriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (promotionDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast to ConstraintLayout here,
      // after its children were found.
      return new RowCartLayoutBinding((ConstraintLayout) rootView, addToCartButton,
          baseOrderEditText, deleteImage, favoriteCheckBox, previewImage, binding_notificationLayout,
          priceView, promotionDescription, promotionDescriptionContainer, nameText, view2,
          weightText);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, the name ends in id/view2 when the view2 lookup failed, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, never as a null
    // field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
