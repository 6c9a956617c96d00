/*
 * Binds R.layout.progress_story_view and exposes only its root ConstraintLayout. bind still
 * requires two children, a FrameLayout with ID currentlyDisplayedView and a LinearLayout with ID
 * linearProgressIndicatorLay. If either is absent it throws NullPointerException naming that ID.
 * The inflate overloads inflate detached and then call bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class ProgressStoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProgressStoryViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below. Requesting it with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.progress_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressStoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before either lookup, so a root of the wrong type fails with
      // ClassCastException before any child ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.currentlyDisplayedView;
      // The cast also fixes the type: a view with this ID that is not a FrameLayout throws
      // ClassCastException instead of the missing-ID error.
      FrameLayout currentlyDisplayedView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentlyDisplayedView == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicatorLay;
      LinearLayout linearProgressIndicatorLay =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicatorLay == null) {
        break missingId;
      }

      // The two child views are found and type-checked, but the binding keeps only the root.
      return new ProgressStoryViewBinding(clRoot);
    }
    // id holds whichever of the two child IDs was not found when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
