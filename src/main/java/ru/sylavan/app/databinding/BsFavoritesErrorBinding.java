/*
 * Binds the bs_favorites_error layout, keeping its ConstraintLayout root, the back navigation
 * image and the negative and positive buttons. inflate builds the views and delegates to bind.
 * bind requires seven children to exist: the three stored views plus infoViewIcon,
 * infoViewSubtitle, infoViewTitle and textContainer. Those four are checked but not stored, so
 * callers reach them only through the root. The first missing ID, in lookup order, is reported in
 * a NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class BsFavoritesErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backNavigationButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  public BsFavoritesErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backNavigationButton, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton) {
    this.rootView = rootView;
    this.backNavigationButton = backNavigationButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsFavoritesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsFavoritesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_favorites_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsFavoritesErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs differ from the field names: back_navigation_button feeds
      // backNavigationButton, negativeViewButton feeds negativeButton and positiveViewButton feeds
      // positiveButton.
      id = R.id.back_navigation_button;
      AppCompatImageView backNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (backNavigationButton == null) {
        break missingId;
      }

      // infoViewIcon is found only to confirm it exists; it is dropped once the check passes, as
      // are the subtitle, title and textContainer below.
      id = R.id.infoViewIcon;
      AppCompatImageView infoViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoViewIcon == null) {
        break missingId;
      }

      id = R.id.infoViewSubtitle;
      TextView infoViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoViewSubtitle == null) {
        break missingId;
      }

      id = R.id.infoViewTitle;
      TextView infoViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoViewTitle == null) {
        break missingId;
      }

      id = R.id.negativeViewButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveViewButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // textContainer is checked last, so a layout missing both a button and textContainer reports
      // the button.
      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Only the three interactive views reach the constructor. A caller that needs the title or
      // subtitle must look them up from getRoot.
      return new BsFavoritesErrorBinding((ConstraintLayout) rootView, backNavigationButton,
          negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
