/*
 * Binds the li_action_with_title layout, a LinearLayoutCompat root with two AppCompatTextViews, to
 * typed fields. inflate creates the tree and calls bind, which finds actionTitle then title and
 * throws naming the first one that is missing. A returned binding always has both texts set.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiActionWithTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actionTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the root and the two texts exactly as bind found them.
   */
  public LiActionWithTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actionTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LiActionWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes layout params from parent but is added to it only when attachToParent is true,
   * which requires parent to be non-null.
   */
  @NonNull
  public static LiActionWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_action_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiActionWithTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // actionTitle is looked up before title, so if both are absent the exception names
      // actionTitle.
      id = R.id.actionTitle;
      AppCompatTextView actionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast is applied only here, after both lookups, so a wrong root type
      // shows up as ClassCastException.
      return new LiActionWithTitleBinding((LinearLayoutCompat) rootView, actionTitle, title);
    }
    // id holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
