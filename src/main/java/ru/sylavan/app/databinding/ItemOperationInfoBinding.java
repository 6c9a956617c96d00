/*
 * Binds the item_operation_info layout, a ConstraintLayout row made of two cards, two images and
 * two texts, to typed fields. inflate creates the tree and forwards its root to bind. bind looks
 * up the six child ids in a fixed order and throws a NullPointerException naming the first missing
 * id. The root is cast only when the binding is built, so any missing child is reported before a
 * wrong root type is.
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

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOperationInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TextView, not an image view, even though the layout uses it as an icon.
   */
  @NonNull
  public final TextView additionalIcon;

  /**
   * Card that holds additionalIcon in the layout.
   */
  @NonNull
  public final MaterialCardView additionalIconContainer;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemTitle;

  /**
   * Takes the views already found by bind and stores them unchanged.
   */
  public ItemOperationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalIcon, @NonNull MaterialCardView additionalIconContainer,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView itemImage,
      @NonNull ImageView itemLogo, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.additionalIcon = additionalIcon;
    this.additionalIconContainer = additionalIconContainer;
    this.cardContainer = cardContainer;
    this.itemImage = itemImage;
    this.itemLogo = itemLogo;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated unattached and then
   * added, so it keeps layout params derived from parent.
   */
  @NonNull
  public static ItemOperationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // First of six lookups. Their order decides the reported id when several are absent, e.g.
      // with both itemImage and itemTitle missing, only itemImage is named.
      id = R.id.additionalIcon;
      TextView additionalIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalIcon == null) {
        break missingId;
      }

      id = R.id.additionalIconContainer;
      MaterialCardView additionalIconContainer =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (additionalIconContainer == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      MaterialCardView cardContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemLogo;
      ImageView itemLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after every child has been found.
      return new ItemOperationInfoBinding((ConstraintLayout) rootView, additionalIcon,
          additionalIconContainer, cardContainer, itemImage, itemLogo, itemTitle);
    }
    // Only reached by a break, so id holds the first failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
