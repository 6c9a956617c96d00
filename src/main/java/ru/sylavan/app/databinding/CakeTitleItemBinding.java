/*
 * Binds the cake_title_item layout to its FrameLayout root. bind requires an EditText with ID
 * editTextConstraintLayout and an ImageView with ID ivClearButton, checked in that order. It keeps
 * neither, so callers get at them through getRoot. A missing child ends in NullPointerException
 * naming that ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class CakeTitleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CakeTitleItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CakeTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CakeTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cake_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CakeTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextConstraintLayout;
      // The lookup's result is cast to EditText on assignment, so another view class under this ID
      // would throw ClassCastException.
      EditText editTextConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ivClearButton;
      ImageView ivClearButton = ViewBindings.findChildViewById(rootView, id);
      if (ivClearButton == null) {
        break missingId;
      }

      // The root is cast after both checks, so a missing child is reported before a wrong root
      // type would be.
      return new CakeTitleItemBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
