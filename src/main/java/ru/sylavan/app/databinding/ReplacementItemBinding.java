/*
 * Binds R.layout.replacement_item and exposes its root ConstraintLayout and its separator view.
 * The inflate overloads inflate detached and route through bind. bind checks that
 * replacementTextView, selectedImageView and separator exist, in that order, and constructs the
 * binding with just the root and separator. It throws NullPointerException naming the first
 * missing ID.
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

public final class ReplacementItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  public ReplacementItemBinding(@NonNull ConstraintLayout rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplacementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplacementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.replacement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplacementItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the missing ID out of the block to the message
    // built below.
    missingId: {
      id = R.id.replacementTextView;
      // This view, and selectedImageView below, must be present and of the cast type, although
      // neither is stored in the binding.
      TextView replacementTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replacementTextView == null) {
        break missingId;
      }

      // The cast follows the first lookup. A missing replacementTextView is reported before a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.selectedImageView;
      ImageView selectedImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ReplacementItemBinding(clRoot, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
