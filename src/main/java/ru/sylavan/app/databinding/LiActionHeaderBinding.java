/*
 * Checks that the li_action_header layout has its two titles and its filters counter, but keeps
 * only the ConstraintLayout root. inflate creates the tree and hands it to bind. bind throws on
 * the first missing id, and otherwise wraps the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiActionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only state is the root, so child views have to be found again from getRoot by callers.
   */
  public LiActionHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself if asked. A true flag
   * needs a non-null parent.
   */
  @NonNull
  public static LiActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiActionHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // endTitle, filtersCounter and startTitle are only checked for presence. Each must exist for
      // bind to return, but none is stored.
      id = R.id.endTitle;
      AppCompatTextView endTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.filtersCounter;
      TextView filtersCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filtersCounter == null) {
        break missingId;
      }

      id = R.id.startTitle;
      AppCompatTextView startTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed.
      return new LiActionHeaderBinding((ConstraintLayout) rootView);
    }
    // id is the first of endTitle, filtersCounter or startTitle that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
