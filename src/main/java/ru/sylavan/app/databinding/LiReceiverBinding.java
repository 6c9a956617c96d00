/*
 * Binds the receiver item layout, whose root is a swipe-reveal container. inflate creates
 * R.layout.li_receiver and hands the root to bind. bind requires five child views by id, then
 * returns a binding that exposes only the root. Any absent child makes bind throw a
 * NullPointerException with that child's resource name, checked in the order the ids appear.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

public final class LiReceiverBinding implements ViewBinding {
  public final SwipeRevealLayout rootView;

  public LiReceiverBinding(SwipeRevealLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  public static LiReceiverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout params and is not attached by the inflater, so the returned
   * view is the item root; attachToParent set to true requires a non-null parent.
   */
  public static LiReceiverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiReceiverBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.foregroundView;
      ConstraintLayout foregroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The root is cast after three lookups and before the last two, so a wrong root type
      // surfaces as a ClassCastException only when foregroundView, iv_delete and iv_edit are all
      // present; otherwise a missing one is reported first.
      SwipeRevealLayout rootView1 = (SwipeRevealLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LiReceiverBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
