/*
 * Binds the profile section, rooted in a FrameLayout. bind finds three StandardItemView rows and a
 * title text under the root, fails with the first missing id's name, and keeps all four plus the
 * root. The inflate overloads create the root unattached, add it to the parent only on request,
 * and bind the new root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from moreProfileAuthItem. All three item fields share the StandardItemView type, so a
   * view of another class under their ids fails the cast.
   */
  @NonNull
  public final StandardItemView authItem;

  @NonNull
  public final StandardItemView historyItem;

  @NonNull
  public final StandardItemView myItem;

  @NonNull
  public final AppCompatTextView title;

  public WMoreProfileBinding(@NonNull FrameLayout rootView, @NonNull StandardItemView authItem,
      @NonNull StandardItemView historyItem, @NonNull StandardItemView myItem,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.authItem = authItem;
    this.historyItem = historyItem;
    this.myItem = myItem;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreProfileBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      StandardItemView authItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreProfileAuthItem);
      if (authItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreProfileAuthItem);
        break missingId;
      }
      StandardItemView historyItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreProfileHistoryItem);
      if (historyItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreProfileHistoryItem);
        break missingId;
      }
      StandardItemView myItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreProfileMyItem);
      if (myItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreProfileMyItem);
        break missingId;
      }
      // This cast runs before the title check, so a root that is not a FrameLayout throws
      // ClassCastException even when the title is also missing.
      FrameLayout rootLayout = (FrameLayout) rootView;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.moreProfileTitle);
      if (title == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreProfileTitle);
        break missingId;
      }
      return new WMoreProfileBinding(rootLayout, authItem, historyItem, myItem, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned binding's root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WMoreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.w_more_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
