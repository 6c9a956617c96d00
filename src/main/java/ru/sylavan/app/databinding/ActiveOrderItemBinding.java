/*
 * Wraps the active_order_item layout, a ConstraintLayout that holds two separator views, two
 * ImageViews and two TextViews. inflate creates the tree and passes it to bind. bind looks up six
 * children by id in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that id's resource name. The root is stored twice, as rootView and as
 * itemContainer.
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

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class ActiveOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView orderDescription;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final View topSeparator;

  /**
   * When the binding is built by bind, rootView and itemContainer are the same ConstraintLayout.
   */
  public ActiveOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull ImageView statusImage,
      @NonNull TextView orderDescription, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView orderTitle, @NonNull ImageView selectedImage,
      @NonNull View topSeparator) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.statusImage = statusImage;
    this.orderDescription = orderDescription;
    this.itemContainer = itemContainer;
    this.orderTitle = orderTitle;
    this.selectedImage = selectedImage;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the returned
    // binding always wraps the layout root, not parent.
    View root = inflater.inflate(R.layout.active_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrderItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block and falls through to the throw. Only the return at the end
    // of the block skips the throw.
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, R.id.bottom_separator);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Field names differ from resource ids here: statusImage comes from ivStatus and
      // selectedImage comes from selectedImageView. Search the layout by these ids, not by the
      // field names.
      id = R.id.ivStatus;
      ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStatus);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.orderDescription;
      TextView orderDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderDescription);
      if (orderDescription == null) {
        break missingId;
      }

      // The item container is the root itself, so it needs no lookup and cannot take the null
      // path. A root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.orderTitle;
      TextView orderTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderTitle);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.selectedImageView);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, R.id.top_separator);
      if (topSeparator == null) {
        break missingId;
      }

      return new ActiveOrderItemBinding((ConstraintLayout) rootView, bottomSeparator, statusImage,
          orderDescription, itemContainer, orderTitle, selectedImage, topSeparator);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if only the last lookup fails, the message ends with package:id/top_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
