/*
 * Wraps a message row whose root is a SwipeRevealLayout. bind checks, in a fixed order, that nine
 * child views exist and throws naming the first one not found. The resulting binding exposes only
 * the root, so callers reach the children through it, and both inflate overloads end in bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBindings;

public final class LiMessageBinding implements ViewBinding {
  /**
   * getRoot returns this typed as SwipeRevealLayout, so callers get its swipe methods without
   * casting.
   */
  public final SwipeRevealLayout rootView;

  public LiMessageBinding(SwipeRevealLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  public static LiMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root even when it is not attached. When attachToParent
   * is true, parent must be non-null or addView throws a NullPointerException.
   */
  public static LiMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiMessageBinding bind(View rootView) {
    int id;
    // Children are checked in this order: checkBox, clMenu, itemContainer, itemEndIcon, ivDelete,
    // ivRead, messageTime, messageTitle, readIcon. If several are missing, only the first in that
    // order is reported.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clMenu;
      FrameLayout clMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.itemEndIcon;
      AppCompatImageView itemEndIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the first four children have been found.
      SwipeRevealLayout root = (SwipeRevealLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRead;
      ImageView ivRead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.messageTime;
      AppCompatTextView messageTime =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      AppCompatTextView messageTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.readIcon;
      AppCompatImageView readIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      return new LiMessageBinding(root);
    }
    // Runs only after a break, turning the last assigned id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
