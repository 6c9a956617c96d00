/*
 * Holds direct references to the views of the custom_snackbar layout, so callers need no repeated
 * id lookups. Both inflate overloads build the view tree and hand it to bind. bind finds the
 * chevron image, logo image and title text by id, and throws if any of them is absent. getRoot
 * then returns the top ConstraintLayout.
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

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  public CustomSnackbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevronImage,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout container,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.logoImage = logoImage;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // the view, so attaching is left to the step below.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a failed lookup breaks out with id
    // naming the missing view. Lookups run as chevron, logo, title, and the first absent one
    // decides the message.
    missingId: {
      id = R.id.imageViewChevron;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((ConstraintLayout) rootView, chevronImage, logoImage,
          container, titleText);
    }
    // For example, with no textViewTitle child the message ends in a resource name of the form
    // package:id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
