/*
 * Binds the shopping list row layout, whose root is a swipe-reveal container. inflate creates
 * R.layout.li_shopping_list and delegates to bind, which checks eight child views by id in order
 * before casting the root. The returned binding exposes only the root; the eight children must be
 * present for bind to succeed but have no fields here. A missing child ends the checks at once and
 * is reported by resource name in a NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

public final class LiShoppingListBinding implements ViewBinding {
  public final SwipeRevealLayout rootView;

  public LiShoppingListBinding(SwipeRevealLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  public static LiShoppingListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; the item is attached, if at all, by addView
   * below, so true with a null parent fails there.
   */
  public static LiShoppingListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiShoppingListBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // For instance, if multiUsersIcon is missing, the first four lookups succeed, id is
    // R.id.multiUsersIcon when the block exits, and the later lookups and the root cast never run.
    missingId: {
      id = R.id.defaultListIcon;
      AppCompatImageView defaultListIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultListIcon == null) {
        break missingId;
      }

      id = R.id.deleteList;
      AppCompatImageView deleteList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteList == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      ConstraintLayout foregroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.lastChangeDate;
      TextView lastChangeDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastChangeDate == null) {
        break missingId;
      }

      id = R.id.multiUsersIcon;
      AppCompatImageView multiUsersIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (multiUsersIcon == null) {
        break missingId;
      }

      id = R.id.shareList;
      AppCompatImageView shareList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      id = R.id.shoppingListTitle;
      TextView shoppingListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoppingListTitle == null) {
        break missingId;
      }

      id = R.id.totalMembers;
      TextView totalMembers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalMembers == null) {
        break missingId;
      }

      // The cast happens after all eight checks, so a root that is not a SwipeRevealLayout is only
      // detected once the children are confirmed.
      return new LiShoppingListBinding((SwipeRevealLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
