/*
 * Binds an inflated layout with a ConstraintLayout root and exposes only the root and the button
 * with ID button_goToCatalog. bind requires three child IDs in order and throws a
 * NullPointerException that names the first absent one. On success the button reaches the
 * constructor already cast to AppCompatButton.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyCartLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton goToCatalogButton;

  public EmptyCartLayoutBinding(ConstraintLayout rootView,
      AppCompatButton goToCatalogButton) {
    this.rootView = rootView;
    this.goToCatalogButton = goToCatalogButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyCartLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  public static EmptyCartLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyCartLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_goToCatalog;
      AppCompatButton goToCatalogButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (goToCatalogButton == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      // The logo image and the title text must exist for bind to succeed, but neither is kept in
      // the binding.
      ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a root that is not a
      // ConstraintLayout would throw ClassCastException.
      return new EmptyCartLayoutBinding((ConstraintLayout) rootView, goToCatalogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
