/*
 * Binds the li_substitution layout, rooted in a ConstraintLayout, as a ViewBinding that exposes
 * the root and its divider view. inflate builds the tree and defers to bind. bind requires
 * divider, iv_check and tv_title to be present but stores only divider alongside the root.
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

public final class LiSubstitutionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The child found under R.id.divider, typed as a plain View; it is the only child bind keeps.
   */
  @NonNull
  public final View divider;

  public LiSubstitutionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the root is added below only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.li_substitution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSubstitutionBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // divider comes from the first lookup; ivCheck and tvTitle are checked only so that their
      // absence makes the bind fail.
      return new LiSubstitutionBinding((ConstraintLayout) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
